/*
 * Applies each animator frame's Float value to one view property chosen by the type code given at
 * construction, so one listener class serves several animations.
 */
package animation

import android.animation.ValueAnimator
import app.viewbinding.StoriesBinding
import com.cyrafen.krona.ui.views.ExpandableButton

class MultiAnimatorUpdater(val target: Any, val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The target is cast on every frame, so a target that doesn't match its type throws
        // ClassCastException.
        when(type) {
            0 -> (target as FadingSite).apply {
                view.alpha = animation.animatedValue as Float
            }
            1 -> (target as StoriesBinding).apply {
                rootView.scaleY = animation.animatedValue as Float
                rootView.scaleX = animation.animatedValue as Float
            }
            else -> (target as ExpandableButton).apply {
                arrowView.rotation = animation.animatedValue as Float
            }
        }
    }

}
