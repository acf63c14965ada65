/*
 * Zero-argument callback that stops the repository's stream before the activity-level view model
 * dismisses the player.
 */
package app.player

import com.cyrafen.krona.ui.fragments.video.videoPlayer.PlayerFragment
import kotlin.jvm.internal.Lambda

class DismissListener(private val fragment: PlayerFragment): Lambda<Unit>(0), () -> Unit {

    override operator fun invoke() {
        fragment.viewModel.repository.stopStreaming()
        fragment.activityViewModel.dismiss()
    }
}
