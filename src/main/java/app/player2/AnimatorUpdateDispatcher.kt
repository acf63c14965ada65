/*
 * Applies each animated Float to one of four targets chosen by kind. Kind 0 updates a FadeOverlay,
 * 1 sets the fade view's alpha, 2 moves the stories root view vertically, and any other kind sets
 * the video layout's pivotY. The constructor pairs each target with its kind, and a mismatch
 * throws ClassCastException.
 */
package app.player2

import android.animation.ValueAnimator
import animation.AnimationTarget
import app.viewbinding.StoriesBinding
import com.zentarix.sdk.player.vlc.VlcVideoLayout

class AnimatorUpdateDispatcher(
    private val target: Any,                              // FadeOverlay / AnimationTarget / StoriesBinding / VlcVideoLayout
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val t = target as FadeOverlay
                val value = animation.animatedValue as Float
                // The overlay alpha takes 0–255 while alphaFraction keeps the raw fraction; for
                // example, 0.5 gives 127 after truncation.
                t.overlay.alpha = (value * 255).toInt(); t.alphaFraction = value
            }
            1 -> {
                val t = target as AnimationTarget
                t.fadeView.alpha = animation.animatedValue as Float
            }
            2 -> {
                val t = target as StoriesBinding
                t.rootView.y = animation.animatedValue as Float
            }
            else -> {
                val t = target as VlcVideoLayout
                t.pivotY = animation.animatedValue as Float
            }
        }
    }
}
