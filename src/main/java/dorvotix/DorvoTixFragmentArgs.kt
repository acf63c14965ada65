/*
 * Reads the monitoring screen's navigation arguments out of a Bundle into a data class. The
 * idCameras and camera keys must be present, though their values may be null. currentId falls back
 * to 0 and openFromPush falls back to false.
 */
package dorvotix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyrafen.krona.domain.model.CameraPushAction
import java.io.Serializable

data class DorvoTixFragmentArgs(
    val idCameras: IntArray?,
    val camera: CameraPushAction?,
    val currentId: Int,
    val openFromPush: Boolean
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DorvoTixFragmentArgs {
            // Set before any read so a Parcelable camera can be unmarshalled with this app's class
            // loader.
            bundle.setClassLoader(DorvoTixFragmentArgs::class.java.classLoader)
            val idCameras: IntArray?
            if (bundle.containsKey("idCameras")) {
                // A present key that holds null gives a null idCameras, not an exception.
                idCameras = bundle.getIntArray("idCameras")
            } else {
                throw IllegalArgumentException("Required argument \"idCameras\" is missing and does not have an android:defaultValue")
            }
            // A missing key yields 0 rather than an error.
            val currentId = if (bundle.containsKey("currentId")) bundle.getInt("currentId") else 0
            val camera: CameraPushAction?
            if (bundle.containsKey("camera")) {
                // Guards the untyped get: the cast is only tried when CameraPushAction is
                // Parcelable or Serializable, and otherwise reading fails with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(CameraPushAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(CameraPushAction::class.java)
                ) {
                    camera = bundle.get("camera") as CameraPushAction?
                } else {
                    throw UnsupportedOperationException(
                        CameraPushAction::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"camera\" is missing and does not have an android:defaultValue")
            }
            val openFromPush =
                if (bundle.containsKey("openFromPush")) bundle.getBoolean("openFromPush") else false
            return DorvoTixFragmentArgs(idCameras, camera, currentId, openFromPush)
        }
    }
}
