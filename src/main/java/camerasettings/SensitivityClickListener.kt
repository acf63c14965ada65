/*
 * Reads the sensitivity field and navigates to the sound settings dialog, passing that value as an
 * Int.
 */
package camerasettings

import android.view.View
import androidx.navigation.fragment.findNavController
import app.viewbinding.CameraSettingsBinding
import com.cyrafen.krona.ui.fragments.video.settingCamera.CameraSettingFragment
import util.toIntOrZero

class SensitivityClickListener(
    private val binding: CameraSettingsBinding,
    private val fragment: CameraSettingFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // toIntOrNull gives null for empty or non-numeric text, and toIntOrZero turns that result
        // into the Int that is passed on.
        val sensitivity = binding.sensitivityEditText.text.toString()
            .toIntOrNull().toIntOrZero()
        fragment.findNavController().navigate(SensitivitySoundDialogAction(sensitivity))
    }
}
