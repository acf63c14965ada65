/*
 * Describes a navigation action from the main screen to the DorvoTix screen. It carries a camera
 * id array, the current id, a push-origin flag and a camera value. The arguments getter builds a
 * new Bundle on every read. equals, hashCode and toString all cover the same four values.
 */
package app.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.CameraPushAction
import java.io.Serializable
import java.util.Arrays

class ActionMainFragmentToDorvoTixFragment(
    val idCameras: IntArray?,
    val currentId: Int,
    val openFromPush: Boolean
) : NavDirections {

    /**
     * Declared as a val set to null with no other assignment, so the bundle always receives a null
     * camera, whichever branch below is taken.
     */
    val camera: CameraPushAction? = null

    override val actionId: Int
        get() = R.id.action_mainFragment_to_dorvoTixFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putIntArray("idCameras", idCameras)
            // The check runs against the CameraPushAction class, not the instance, so every read
            // takes the same branch; if the class is neither Parcelable nor Serializable, reading
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(CameraPushAction::class.java)) {
                putParcelable("camera", camera as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CameraPushAction::class.java)) {
                putSerializable("camera", camera as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    CameraPushAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putInt("currentId", currentId)
            putBoolean("openFromPush", openFromPush)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionMainFragmentToDorvoTixFragment) {
            return false
        }
        // Arrays are compared by reference
        if (idCameras != other.idCameras) {
            return false
        }
        if (camera != other.camera) {
            return false
        }
        if (currentId != other.currentId) {
            return false
        }
        return openFromPush == other.openFromPush
    }

    override fun hashCode(): Int {
        // Hashes the array contents, so arrays that are equal by reference always give the same
        // hash, matching equals. Example: a null array and a null camera give 0, then 0; currentId
        // 5 gives 5, and openFromPush true gives 5*31+1 = 156.
        var result = idCameras?.contentHashCode() ?: 0
        result = result * 31 + (camera?.hashCode() ?: 0)
        result = result * 31 + currentId
        result = result * 31 + (if (openFromPush) 1 else 0)
        return result
    }

    override fun toString(): String {
        // Arrays.toString prints the contents, such as "[1, 2]", or "null" for a null array.
        return "ActionMainFragmentToDorvoTixFragment(idCameras=" + Arrays.toString(idCameras) +
            ", camera=" + camera + ", currentId=" + currentId + ", openFromPush=" + openFromPush + ')'
    }
}
