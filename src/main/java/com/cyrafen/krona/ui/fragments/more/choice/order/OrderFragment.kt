/*
 * Shows a set of orders as tabbed pages in a ViewPager2 and lets the user place an order. Binding
 * the view requests devices for the navigation argument `rid`, builds the page adapter and wires
 * up the tab listener and the order button. The `orders` LiveData then fills the pages and
 * rebuilds the tab titles. `sendResult` zeroes the option counters, hides the totals and shows a
 * success dialog. `updateFinalPrice` totals the counted options of the orders whose `wireless`
 * matches the view model's.
 */
package com.cyrafen.krona.ui.fragments.more.choice.order

import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentOrderBinding
import app.viewbinding.ListItemBinding
import com.cyrafen.krona.domain.model.Order
import com.cyrafen.krona.ui.activity.ScreenView
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import ui.base.BaseViewModelFragment
import com.cyrafen.krona.utils.autoCleared
import ui.dialogs.DialogClickListener
import ui.dialogs.SuccessDialog
import order.OrderBindingInflater
import order.OrderContentFactory
import order.OrderFragmentArgs
import order.OrderViewModel
import order.TabSelectedListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.setVisible

class OrderFragment : BaseViewModelFragment<FragmentOrderBinding, OrderViewModel>(R.layout.fragment_order) {
    override val binding: FragmentOrderBinding by viewBinding(FragmentOrderBinding::bind)
    override val viewModel: OrderViewModel by viewModel()
    private var listAdapter by autoCleared<BaseAdapter<Order, ListItemBinding>>()
    private val tabTitles: List<String> by lazy { resources.getStringArray(R.array.order_tab_tittle).asList() }
    private var tabLayoutMediator: TabLayoutMediator? = null
    /** Read by DialogClickListener (case 7) as `args`. */
    @JvmField val args = navArgs<OrderFragmentArgs>()
    /**
     * Delegates to the public `args` holder, so both names resolve to the same arguments; `rid` is
     * read from it in `bindView`.
     */
    private val navArgs: OrderFragmentArgs by args


    override fun FragmentOrderBinding.bindView(view: View) {
        // The request's result comes back through the `orders` observer, which hides the progress
        // bar and shows the pager and tabs.
        viewModel.getDevices(navArgs.rid)

        listAdapter = BaseAdapter(
            bindingInflater = OrderBindingInflater,
            holderFactory = OrderContentFactory(this@OrderFragment, this)
        )
        tabLayout.addOnTabSelectedListener(TabSelectedListener(this@OrderFragment, this))
        val viewPager2 = viewPager
        //disable the overscroll effect of the pages list
        val pageRecyclerView = viewPager2.getChildAt(0)
        (pageRecyclerView as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        viewPager2.adapter = listAdapter
        doOrderButton.setOnClickListener(DialogClickListener(this@OrderFragment, 7))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val binding = this.binding
        viewModel.sendResult.observe(viewLifecycleOwner) {
            // Only options of orders matching the current `wireless` value are reset, which is the
            // same set `updateFinalPrice` sums, so after this the totals would be empty.
            viewModel.orders.value?.filter { it.wireless == viewModel.wireless }?.flatMap { option -> option.options.orEmpty() }?.forEach { options -> options.counter = 0 }
            // `toList()` hands the adapter a new list instance rather than the reference it
            // already holds.
            listAdapter.submitList(viewModel.orders.value?.toList() ?: emptyList())
            // Hidden directly, because the counters were just zeroed and no price recalculation
            // runs here.
            binding.finalOrderLayout.setVisible(false)
            SuccessDialog().show(parentFragmentManager, null)
            (requireActivity() as ScreenView).showLoading()
        }
        viewModel.orders.observe(viewLifecycleOwner) { orders ->
            binding.progressBar.setVisible(false)
            binding.viewPager.setVisible(true)
            binding.tabLayout.setVisible(true)
            // The mediator is replaced on every orders emission, and tabTitles[position] is
            // indexed per page, so the title array needs at least as many entries as there are
            // orders.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = tabTitles[position] }
                .also { it.attach() }
            // A copy again, so each emission reaches the adapter as a separate list.
            listAdapter.submitList(orders.toList())
        }
    }


    companion object {
        fun updateFinalPrice(fragment: OrderFragment, binding: FragmentOrderBinding) {
            val filter = fragment.viewModel.orders.value?.filter { order -> order.wireless == fragment.viewModel.wireless }
            // With no orders loaded or no nonzero counters, this is empty, so the layout is hidden
            // and both sums become 0.
            val options = filter?.flatMap { option -> option.options.orEmpty() }?.filter { options -> options.counter != 0 } ?: emptyList()
            binding.finalOrderLayout.setVisible(options.isNotEmpty())
            // Each price is truncated to an integer before it is multiplied by the counter. For
            // example, 150.7 with a counter of 2 adds 300, not 301.
            val setupPrice = options.sumOf { options -> options.priceSetup.toDouble().toInt() * options.counter }
            val priceSuppDays = options.sumOf { options -> options.priceSuppDay.toDouble().toInt() * options.counter }
            binding.subscriptionFeePriceView.text = fragment.requireContext().getString(R.string.order_days_price, priceSuppDays)
            binding.connectionPriceView.text = fragment.requireContext().getString(R.string.order_connection_price, setupPrice)
        }
    }
}
