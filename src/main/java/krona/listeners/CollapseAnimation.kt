/*
 * Animates a button's content area closed by shrinking its height from fullHeight to zero, then
 * hides it on the last frame.
 */
package krona.listeners

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import com.cyrafen.krona.ui.views.ExpandableButton

class CollapseAnimation(
    private val button: ExpandableButton,
    private val fullHeight: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        if (interpolatedTime == 1f) {
            button.contentLayout.visibility = View.GONE
        } else {
            // Height falls linearly: with fullHeight 400 at time 0.25 it is 400 - 100 = 300.
            button.contentLayout.layoutParams.height =
                fullHeight - (fullHeight * interpolatedTime).toInt()
            button.contentLayout.requestLayout()
        }
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
