/*
 * Turns a tap on the coroutine switch into a call to enablePushNotification with the switch's
 * checked state. The call is launched in the view model's scope.
 */
package camerasettings

import android.view.View
import app.viewbinding.CameraSettingsBinding
import com.cyrafen.krona.ui.fragments.video.settingCamera.CameraSettingFragment
import com.cyrafen.krona.ui.fragments.video.settingCamera.enablePushNotification

class CoroutineToggleClickListener(
    private val fragment: CameraSettingFragment,
    private val binding: CameraSettingsBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        val vm = fragment.viewModel
        val enabled = binding.coroutineSwitch.isChecked
        // with(vm) makes the view model the receiver, so both launch and enablePushNotification
        // resolve against it.
        with(vm) { launch { enablePushNotification(enabled) } }
    }
}
