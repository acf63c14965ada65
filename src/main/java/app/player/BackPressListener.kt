/*
 * Zero-argument callback that hands a back press to the player fragment's host activity.
 */
package app.player

import com.cyrafen.krona.ui.fragments.video.videoPlayer.PlayerFragment
import kotlin.jvm.internal.Lambda

class BackPressListener(private val fragment: PlayerFragment): Lambda<Unit>(0), () -> Unit {

    override operator fun invoke() {
        fragment.requireActivity().onBackPressed()
    }
}
