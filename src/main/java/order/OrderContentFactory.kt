package order

import adapters.OrderListViewHolder
import app.viewbinding.FragmentOrderBinding
import app.viewbinding.ListItemBinding
import com.cyrafen.krona.domain.model.DeviceInfo
import com.cyrafen.krona.ui.fragments.more.choice.order.OrderFragment
import t4.b_2

class OrderContentFactory(
    private val fragment: OrderFragment,
    private val binding: FragmentOrderBinding
) : Function1<ListItemBinding, OrderListViewHolder> {
    override fun invoke(itemBinding: ListItemBinding): OrderListViewHolder {
        // One holder per row. Both callbacks capture the same fragment and binding.
        return OrderListViewHolder(itemBinding, { deviceClicked ->
            val action =
                ActionOrderFragmentToDeviceInfoDialog(
                    DeviceInfo(
                        photo = deviceClicked.photoBig.ifEmpty { deviceClicked.photo },
                        name = deviceClicked.sensorName,
                        description = deviceClicked.description
                    )
                )
            b_2.q(fragment).o(action)
        }, {
            // Recomputes the final price from the shared fragment binding.
            fragment.updateFinalPrice(binding)
        })
    }
}
