/*
 * Builds an OrderListViewHolder for each item binding and wires its two callbacks. A click opens
 * the device info dialog for the clicked device, and the other callback recomputes the fragment's
 * final price.
 */
package order

import adapters.OrderListViewHolder
import com.cyrafen.krona.databinding.FragmentOrderBinding
import app.viewbinding.ListItemBinding
import com.cyrafen.krona.domain.model.DeviceInfo
import com.cyrafen.krona.ui.fragments.more.choice.order.OrderFragment
import androidx.navigation.fragment.findNavController

class OrderContentFactory(
    private val fragment: OrderFragment,
    private val binding: FragmentOrderBinding
) : Function1<ListItemBinding, OrderListViewHolder> {
    override fun invoke(itemBinding: ListItemBinding): OrderListViewHolder {
        // The dialog gets photoBig, and falls back to photo only when photoBig is an empty string.
        return OrderListViewHolder(itemBinding, { deviceClicked ->
            val action =
                ActionOrderFragmentToDeviceInfoDialog(
                    DeviceInfo(
                        photoUrl = deviceClicked.photoBig.ifEmpty { deviceClicked.photo },
                        name = deviceClicked.sensorName,
                        description = deviceClicked.description
                    )
                )
            fragment.findNavController().navigate(action)
        }, {
            // Uses the fragment and binding given at construction, so every holder this factory
            // makes updates the same screen.
            OrderFragment.updateFinalPrice(fragment, binding)
        })
    }
}
