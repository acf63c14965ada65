/*
 * Handles the storage permission result. A grant refreshes the notification state, and a denial
 * sends the user to the app's system settings.
 */
package app.player

import com.cyrafen.krona.ui.fragments.video.videoPlayer.PlayerFragment
import kotlin.jvm.internal.Lambda
import util.openAppSettings

class PermissionResultListener(private val fragment: PlayerFragment): Lambda<Unit>(1), (Boolean) -> Unit {

    override operator fun invoke(granted: Boolean) {
        with(fragment) {
            if (granted) {
                updateNotificationState()
            } else {
                requireContext().openAppSettings()
            }
        }
    }
}
