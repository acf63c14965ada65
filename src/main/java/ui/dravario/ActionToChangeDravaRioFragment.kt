/*
 * Carries the navigation action from the DravaRio screen to the change screen along with the
 * network name, protection and camera id. The destination reads these back from the Bundle under
 * the keys set here, and equality over all three values makes two equal instances the same
 * navigation request.
 */
package ui.dravario

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyrafen.krona.R

class ActionToChangeDravaRioFragment(
    val ssid: String,
    val protection: String,
    val idCamera: Int
) : NavDirections {
    override val actionId: Int = R.id.action_dravaRioFragment_to_changeDravaRioFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The keys must match the names the destination reads, and a new Bundle is built on
            // every access.
            result.putInt("idCamera", this.idCamera)
            result.putString("ssid", this.ssid)
            result.putString("protection", this.protection)

            return result
        }

    override fun hashCode(): Int {
        var result = ssid.hashCode()
        result = 31 * result + protection.hashCode()
        result = 31 * result + idCamera
        return result
    }

    override fun toString(): String {
        return "ActionDravaRioFragmentToChangeDravaRioFragment(ssid=$ssid, protection=$protection, idCamera=$idCamera)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToChangeDravaRioFragment) return false

        if (ssid != other.ssid) return false
        if (protection != other.protection) return false
        if (idCamera != other.idCamera) return false

        return true
    }
}
