/*
 * Click handler that reports a playback request for the selected camera position through the view
 * model. As a side effect, dispatchEvent also reloads that camera's tariff.
 */
package app.player

import android.view.View
import app.repository.PlayerState
import com.cyrafen.krona.ui.fragments.video.videoPlayer.PlayerFragment
import kotlin.jvm.internal.Lambda

class ViewEventListener(private val fragment: PlayerFragment): Lambda<Unit>(1), (View) -> Unit {

    override operator fun invoke(view: View) {
        fragment.viewModel.dispatchEvent(
            PlayerState.Playback(
                position = fragment.viewModel.selectedIndex
            )
        )
    }
}
