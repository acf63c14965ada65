/*
 * Navigation action from the auth screen to the action_authFragment_to_dorvoTixFragment
 * destination. It packs the camera ids, the current id, the push camera and the push flag into a
 * Bundle, each under a fixed string key.
 */
package auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.CameraPushAction
import java.io.Serializable

data class ActionAuthFragmentToDorvoTixFragment(
    val idCameras: IntArray?,
    val camera: CameraPushAction?,
    val currentId: Int,
    val openFromPush: Boolean
) : NavDirections {

    /**
     * Leaves idCameras null, so the bundle stores a null array under "idCameras".
     */
    constructor(
        camera: CameraPushAction?,
        currentId: Int,
        openFromPush: Boolean
    ) : this(null, camera, currentId, openFromPush)

    override val actionId = R.id.action_authFragment_to_dorvoTixFragment

    /**
     * A new Bundle is built each time arguments is read.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments get() = Bundle().apply {
        putIntArray("idCameras", idCameras)
        putInt("currentId", currentId)
        when {
            // Parcelable is checked before Serializable, so a type that implements both is stored
            // as Parcelable. If it implements neither, the exception is thrown when arguments is
            // read, not when the action is built.
            Parcelable::class.java.isAssignableFrom(CameraPushAction::class.java) ->
                putParcelable("camera", camera as Parcelable?)

            Serializable::class.java.isAssignableFrom(CameraPushAction::class.java) ->
                putSerializable("camera", camera as Serializable?)

            else -> throw UnsupportedOperationException(
                "${CameraPushAction::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        putBoolean("openFromPush", openFromPush)
    }
}
