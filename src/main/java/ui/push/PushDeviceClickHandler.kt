/*
 * Handles a tap on a push-device row: logs an analytics action, then runs subscribeDevice so its
 * result sets that row's switch.
 */
package ui.push

import app.viewbinding.DeviceBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Device
import com.cyrafen.krona.ui.fragments.more.profile.push.PushFragment
import util.trackAction

class PushDeviceClickHandler(
    private val fragment: PushFragment
) : (Device, Int, DeviceBinding) -> Unit {

    override fun invoke(device: Device, position: Int, item: DeviceBinding) {
        // The action comes from the state before the tap, so an active device logs the disable
        // action.
        fragment.trackAction(
            if (device.active) R.string.analytics_action_disable_push else R.string.analytics_action_enable_push
        )

        with(fragment.viewModel) {
            launch {
                subscribeDevice(device, PushSwitchUpdater(item))
            }
        }
    }
}
