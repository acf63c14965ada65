package order

import app.viewbinding.FragmentOrderBinding
import com.google.android.material.tabs.TabLayout
import com.cyrafen.krona.ui.fragments.more.choice.order.OrderFragment

class TabSelectedListener(
    private val fragment: OrderFragment,
    private val binding: FragmentOrderBinding
) : TabLayout.d {
    override fun a() {}

    override fun b(tab: TabLayout.f_2?) {}

    override fun c(tab: TabLayout.f_2?) {
        // The second tab stands for the wireless connection type
        fragment.viewModel.wireless = tab?.d == 1
        // The price reads the wireless flag, so recompute only after setting it. A null tab counts
        // as wired.
        fragment.updateFinalPrice(binding)
    }
}
