package animation

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import app.viewbinding.PeriodItemBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.settings.SettingsFragment

/**
 * A click listener several screens share; kind picks the action and the type target must have.
 * 13: settings' arming interface. 16: PeriodViewHolder's expand button (shows or hides the period's details).
 */
class AnimationClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            13 -> {
                val fragment = target as SettingsFragment
                fragment.findNavController().navigate(
                    R.id.action_settingsFragment_to_securityInterfaceFragment,
                    bundleOf("isDarkMode" to fragment.binding.themeModeSwitch.isChecked)
                )
            }
            16 -> {
                val binding = target as PeriodItemBinding
                val expand = !binding.subLayout.isVisible
                TransitionManager.beginDelayedTransition(binding.mainLayout)
                binding.subLayout.isVisible = expand
                binding.expandView.rotation = if (expand) 180f else 0f
            }
        }
    }
}
