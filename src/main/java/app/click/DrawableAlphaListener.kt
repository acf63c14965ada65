/*
 * Forwards each animation frame to a target picked by kind. Kind 0 casts the target to
 * StoriesBinding and sets its root background alpha from an Int value; any other kind passes a
 * Float to the ZoomableVideoLayout's animateScale. If the target or value type does not match the
 * kind, the cast throws ClassCastException.
 */
package app.click

import android.animation.ValueAnimator
import app.viewbinding.StoriesBinding
import videoplayer.ZoomableVideoLayout

class DrawableAlphaListener(
    private val target: Any,                              // StoriesBinding / ZoomableVideoLayout
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val t = target as StoriesBinding
                t.root.background.alpha = animation.animatedValue as Int
            }
            else -> {
                val t = target as ZoomableVideoLayout
                t.animateScale(animation.animatedValue as Float, false)
            }
        }
    }
}
