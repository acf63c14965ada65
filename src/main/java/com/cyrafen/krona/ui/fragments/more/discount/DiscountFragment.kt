/*
 * Displays discounts loaded by the view model in a list, with a progress bar while they load.
 * bindView logs the screen, asks the view model to load, and installs the adapter. The discounts
 * observer then hides the progress bar and submits each new list. An unauthorized callback also
 * hides the progress bar so it does not stay on screen.
 */
package com.cyrafen.krona.ui.fragments.more.discount

import util.trackScreen as logScreen
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentDiscountBinding
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import com.cyrafen.krona.domain.model.Discount
import discount.DiscountClickHandler
import discount.DiscountItemBindingFactory
import discount.DiscountItemMapper
import discount.DiscountViewModel
import viewbinding.ItemDiscountBinding
import ui.base.BaseViewModelFragment
import com.cyrafen.krona.utils.autoCleared
import util.observeChanges
import util.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

class DiscountFragment :
    BaseViewModelFragment<FragmentDiscountBinding, DiscountViewModel>(R.layout.fragment_discount) {

    override val binding: FragmentDiscountBinding by viewBinding(FragmentDiscountBinding::bind)

    override val viewModel: DiscountViewModel by viewModel()
    private var discountAdapter: BaseAdapter<Discount, ItemDiscountBinding> by autoCleared()

    override fun FragmentDiscountBinding.bindView(view: View) {
        logScreen(R.string.analytics_screen_actions)
        // Loading starts before the adapter exists, and the observer below reads discountAdapter,
        // so the adapter must be assigned before the first discounts emission is delivered.
        viewModel.loadDiscounts()
        discountAdapter = BaseAdapter(
            DiscountItemBindingFactory,
            DiscountItemMapper,
            DiscountClickHandler(this@DiscountFragment)
        )
        discountList.adapter = discountAdapter
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.discounts.observeChanges(viewLifecycleOwner) { discounts ->
            binding.progressBar.setVisible(false)
            discountAdapter.submitList(discounts)
        }
    }

    /**
     * Only hides the progress bar; the list keeps whatever it last showed.
     */
    override fun onUnauthorized() {
        binding.progressBar.setVisible(false)
    }
}
