/*
 * Click handler for the download button. It first asks for notification permission and, on Android
 * 10 and older, checks the storage permission. While recording and with no ongoing download, it
 * then morphs the download panel open from the range slider. The outcome of a storage permission
 * request arrives later through PermissionResultListener. The panel check and the permission step
 * are independent, so the panel can open while a permission request is still pending.
 */
package app.player

import android.Manifest
import android.os.Build
import android.view.View
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.transition.MaterialContainerTransform
import com.cyrafen.krona.ui.fragments.video.videoPlayer.PlayerFragment
import com.cyrafen.krona.ui.views.ProgressFab
import kotlin.jvm.internal.Lambda

class DownloadClickListener(
    private val fragment: PlayerFragment,
    private val progressFab: ProgressFab,
): Lambda<Unit>(1), (View) -> Unit {

    override operator fun invoke(view: View) {
        with(fragment) {
            requestNotificationPermission()

            // Writing to shared storage needs the permission only up to Android 10
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // When storage permission is missing, the requester asks for it.
                // PermissionResultListener then either refreshes the notification state or opens
                // app settings.
                if (!hasStoragePermission()) {
                    permissionRequester.prepare(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        PermissionResultListener(this),
                    ).request()
                } else {
                    updateNotificationState()
                }
            }

            // A loading progress button means a download is already running, so the panel stays
            // closed.
            if (viewModel.recording && !progressFab.loading) {
                // A panel that is already visible is left alone, so repeated clicks do not replay
                // the animation.
                if (!viewBinding.downloadView.isVisible) {
                    val transition = MaterialContainerTransform()
                    transition.startView = viewBinding.rangeSlider
                    transition.endView = viewBinding.downloadView
                    transition.addTarget(viewBinding.downloadView)
                    transition.setPathMotion(MaterialArcMotion())
                    // A zero scrim colour leaves the background undimmed during the morph.
                    transition.scrimColor = 0

                    applyHighlightPeriod()

                    // The delayed transition must begin before the visibility change, so that it
                    // captures the hidden state as its start scene.
                    TransitionManager.beginDelayedTransition(viewBinding.root, transition)
                    viewBinding.downloadView.visibility = View.VISIBLE
                }
            }
        }
    }
}
