package chat

import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.chat.ChatFragment
import com.google.android.material.tabs.TabLayout

/**
 * Recolours a tab's badge as it is selected or left, as ChatTabListener draws them: the selected
 * tab's badge in the accent with white text, the others grey with black text.
 */
class ChatTabSelectedListener(private val fragment: ChatFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.badge?.apply {
            backgroundColor = fragment.requireContext().getColor(R.color.badgeSelectedBackgroundColor)
            badgeTextColor = fragment.requireContext().getColor(R.color.white)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.badge?.apply {
            backgroundColor = fragment.requireContext().getColor(R.color.badgeUnselectedBackgroundColor)
            badgeTextColor = fragment.requireContext().getColor(R.color.black)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
