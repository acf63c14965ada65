/*
 * Sets the order's connection type from the selected tab, then recomputes the displayed final
 * price; reselecting or leaving a tab does nothing.
 */
package order

import com.cyrafen.krona.databinding.FragmentOrderBinding
import com.google.android.material.tabs.TabLayout
import com.cyrafen.krona.ui.fragments.more.choice.order.OrderFragment

class TabSelectedListener(
    private val fragment: OrderFragment,
    private val binding: FragmentOrderBinding
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /**
     * A null tab compares unequal to 1, so it selects wired.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The second tab stands for the wireless connection type
        fragment.viewModel.wireless = tab?.position == 1
        // Runs after the flag changes, so the recalculation sees the new value.
        OrderFragment.updateFinalPrice(fragment, binding)
    }
}
