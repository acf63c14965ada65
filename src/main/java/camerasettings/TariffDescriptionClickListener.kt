/*
 * Starts loading the tariff description in the view model's scope when tapped.
 */
package camerasettings

import android.view.View
import com.cyrafen.krona.ui.fragments.video.settingCamera.CameraSettingFragment

class TariffDescriptionClickListener(
    private val fragment: CameraSettingFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val vm = fragment.viewModel
        // with(vm) lets launch and getTariffDescription resolve on the view model.
        with(vm) { launch { getTariffDescription() } }
    }
}
