package push

import android.widget.CompoundButton
import com.cyrafen.krona.ui.fragments.more.profile.push.PushFragment
import ui.push.subscribeAllDevice

/**
 * The "all devices" switch: turns push on or off for every device that is not in that state yet.
 */
class PushAllCheckedListener(private val fragment: PushFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        with(fragment.viewModel) {
            launch { subscribeAllDevice(isChecked) }
        }
    }
}
