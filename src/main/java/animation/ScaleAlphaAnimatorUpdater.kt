/*
 * Routes each animator frame's Float value to a target chosen by type: a Site view's scale, the
 * stories root's corner radius, a progress segment, or otherwise the video layout's pivot X.
 */
package animation

import android.animation.ValueAnimator
import app.viewbinding.StoriesBinding
import com.zentarix.sdk.player.vlc.VlcVideoLayout
import stories.ProgressSegment

class ScaleAlphaAnimatorUpdater(val target: Any, val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type) {
            0 -> (target as Site).apply {
                val value = animation.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
            }
            1 -> (target as StoriesBinding).apply {
                rootView.radius = animation.animatedValue as Float
            }
            // Progress segments receive the whole animator, not just its value, through
            // ProgressSegment's own handler.
            2 -> {
                ProgressSegment.handleAnimatorUpdate(target as ProgressSegment, animation)
            }
            else -> (target as VlcVideoLayout).apply {
                pivotX = animation.animatedValue as Float
            }
        }
    }

}
