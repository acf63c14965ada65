/*
 * Shows a list of orders handed in through navigation arguments, with the argument category as the
 * toolbar title. bindView passes the region's city name to the view model and fills the adapter
 * once from the arguments. After that, each loadingState emission opens a success dialog and the
 * host activity's loading indicator.
 */
package com.cyrafen.krona.ui.fragments.more.connect.equipment

import android.view.View
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentEquipmentBinding
import com.cyrafen.krona.ui.activity.ScreenView
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import app.viewbinding.OrderItemBinding
import com.cyrafen.krona.domain.model.Order
import equipment.EquipmentViewModel
import ui.base.BaseViewModelFragment
import com.cyrafen.krona.utils.autoCleared
import ui.dialogs.SuccessDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class EquipmentFragment :
    BaseViewModelFragment<FragmentEquipmentBinding, EquipmentViewModel>(R.layout.fragment_equipment) {

    private val args: EquipmentFragmentArgs by navArgs()
    override val binding by viewBinding(FragmentEquipmentBinding::bind)

    override val viewModel: EquipmentViewModel by viewModel()

    private var listAdapter: BaseAdapter<Order, OrderItemBinding> by autoCleared()

    override fun FragmentEquipmentBinding.bindView(view: View) {
        equipmentToolbar.setTitleText(args.category)

        // The view model gets its domain from the region argument here rather than loading it
        // itself.
        viewModel.domain = args.region.nameCity
        listAdapter = BaseAdapter(
            bindingInflater = { inflater, parent -> OrderItemBinding.inflate(inflater, parent, false) },
            holderFactory = OrderViewHolderFactory(this@EquipmentFragment),
            bindAction = OrderNavigationHandler(this@EquipmentFragment)
        ).apply {
            // The list is submitted once from the arguments and is not resubmitted anywhere in
            // this class.
            submitList(args.listOrder.toList())
        }

        equipmentList.adapter = listAdapter
        equipmentList.setHasFixedSize(true)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.loadingState.observe(viewLifecycleOwner) {
            // The emitted value is ignored, so every emission shows a new dialog; the cast throws
            // if the host activity does not implement ScreenView.
            SuccessDialog().show(childFragmentManager, null)
            (requireActivity() as ScreenView).showLoading()
        }
    }
}
