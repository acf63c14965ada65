/*
 * Navigation directions that carry a camera id from the camera settings dialog to the Wi-Fi change
 * screen.
 */
package app.ui.camera

import android.os.Bundle
import com.cyrafen.krona.R
import androidx.navigation.NavDirections

class ChangeWiFiFragmentAction(val cameraId: Int) : NavDirections {
    /**
     * The action id, paired with the arguments built below.
     */
    override val actionId: Int = R.id.action_cameraSettingDialog_to_changeWiFiFragment

    /**
     * Builds a new Bundle on every read and stores the id under the key "cameraId".
     */
    override val arguments: Bundle get() {
        val result = Bundle()

        result.putInt("cameraId", this.cameraId)
        return result
    }

    override fun toString() = "ActionCameraSettingDialogToChangeWiFiFragment(cameraId=$cameraId)"

    /**
     * Two actions are equal when their camera ids match; hashCode uses only that id as well, so it
     * stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChangeWiFiFragmentAction) {
            return false
        }
        return cameraId == other.cameraId
    }

    override fun hashCode(): Int {
        return cameraId.hashCode()
    }
}
