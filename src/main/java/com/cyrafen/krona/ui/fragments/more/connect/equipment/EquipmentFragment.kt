package com.cyrafen.krona.ui.fragments.more.connect.equipment

import android.view.View
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentEquipmentBinding
import com.cyrafen.krona.ui.activity.ScreenView
import com.cyrafen.krona.ui.common.BaseAdapter
import ui.base.BaseViewModelFragment
import com.cyrafen.krona.utils.autoCleared
import ui.dialogs.SuccessDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class EquipmentFragment :
    BaseViewModelFragment<FragmentEquipmentBinding, EquipmentViewModel>(R.layout.fragment_equipment) {

    private val args: EquipmentFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentEquipmentBinding::bind)
    override val viewBinding: FragmentEquipmentBinding
        get() = binding

    override val viewModel: EquipmentViewModel by viewModel()

    /**
     * The adapter is declared with autoCleared and is rebuilt in bindView for each new view.
     */
    private var listAdapter: BaseAdapter<ItemEquipmentBinding> by autoCleared()

    override fun bindView(
        binding: FragmentEquipmentBinding,
        view: View
    ) = with(binding) {
        equipmentToolbar.setTitleText(args.category)

        // The view model receives the region name before the list is built and shown.
        viewModel.domain = args.region.name
        listAdapter = BaseAdapter(
            binderFactory = ItemEquipmentBinding.Companion,
            holderFactory = OrderViewHolderFactory(this@EquipmentFragment),
            navigationHandler = OrderNavigationHandler(this@EquipmentFragment)
        ).apply {
            // The order list comes only from the navigation arguments and is submitted once;
            // toList turns the argument into the List that submitList takes.
            submitList(args.listOrder.toList())
        }

        equipmentList.adapter = listAdapter
        // The view never resubmits, so the list's size does not change after binding.
        equipmentList.setHasFixedSize(true)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Every loadingState emission opens a new SuccessDialog and calls showLoading; the emitted
        // value itself is ignored.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            SuccessDialog().show(childFragmentManager, null)
            (requireActivity() as ScreenView).showLoading()
        }
    }
}
