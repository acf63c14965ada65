/*
 * Navigation directions from the camera settings screen to the sound dialog, carrying one
 * sensitivity argument.
 */
package camerasettings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyrafen.krona.R

data class SensitivitySoundDialogAction(
    val sensitivity: Int = 0
) : NavDirections {
    override val actionId: Int = R.id.action_cameraSettingFragment_to_settingSoundDialog

    /**
     * A new Bundle is built on each access, and the dialog must read the same "sensitivity" key.
     */
    override val arguments: Bundle get() = Bundle().apply { putInt("sensitivity", sensitivity) }

    override fun toString(): String =
        "ActionCameraSettingFragmentToSettingSoundDialog(sensitivity=$sensitivity)"
}
