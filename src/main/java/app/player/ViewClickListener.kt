/*
 * Click handler whose only effect is asking the player fragment to hide its download panel.
 */
package app.player

import android.view.View
import com.cyrafen.krona.ui.fragments.video.videoPlayer.PlayerFragment
import kotlin.jvm.internal.Lambda

class ViewClickListener(private val fragment: PlayerFragment): Lambda<Unit>(1), (View) -> Unit {

    override operator fun invoke(param1: View) {
        fragment.hideDownloadPanel()
    }
}
