/*
 * Click handler that requests a snapshot and opens the snapshot dialog, but only while
 * snapshotEnabled is true. Otherwise the click does nothing.
 */
package app.player

import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.video.videoPlayer.PlayerFragment
import kotlin.jvm.internal.Lambda

class SnapshotClickListener(private val fragment: PlayerFragment): Lambda<Unit>(1), (View) -> Unit {

    override operator fun invoke(view: View) {
        if (fragment.viewModel.snapshotEnabled) {
            fragment.viewModel.getCameraSnapshot()
            fragment.findNavController()
                .navigate(R.id.cameraSnapshotDialog, null, null)
        }
    }
}
