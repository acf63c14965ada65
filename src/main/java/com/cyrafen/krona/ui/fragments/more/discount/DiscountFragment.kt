package com.cyrafen.krona.ui.fragments.more.discount

import analytics.logScreen
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentDiscountBinding
import com.cyrafen.krona.ui.common.BaseAdapter
import ui.base.BaseViewModelFragment
import com.cyrafen.krona.utils.autoCleared
import util.observeChanges
import util.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

class DiscountFragment :
    BaseViewModelFragment<FragmentDiscountBinding, DiscountViewModel>(R.layout.fragment_discount) {

    private val binding by viewBinding(FragmentDiscountBinding::bind)
    override val viewBinding: FragmentDiscountBinding
        get() = binding

    override val viewModel: DiscountViewModel by viewModel()
    private var discountAdapter: BaseAdapter<ItemDiscountBinding> by autoCleared()

    override fun bindView(
        binding: FragmentDiscountBinding,
        view: View
    ) = with(binding) {
        logScreen(R.string.analytics_screen_actions)
        // The load runs on every bindView, so each recreated view fetches again.
        viewModel.loadDiscounts()
        discountAdapter = BaseAdapter(
            binderFactory = DiscountItemBindingFactory,
            holderFactory = DiscountItemMapper,
            navigationHandler = DiscountClickHandler(this@DiscountFragment)
        )
        discountList.adapter = discountAdapter
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The first result hides the spinner, and each later change replaces the whole list.
        viewModel.discounts.observeChanges(viewLifecycleOwner) { discounts ->
            binding.progressBar.setVisible(false)
            discountAdapter.submitList(discounts)
        }
    }

    /**
     * When the user is not authorized no list arrives, so the spinner is hidden here instead.
     */
    override fun onUnauthorized() {
        binding.progressBar.setVisible(false)
    }
}
