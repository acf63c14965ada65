/*
 * Animates a button's content area open by growing its height from zero toward fullHeight.
 */
package krona.listeners

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import com.cyrafen.krona.ui.views.ExpandableButton

class ExpandAnimation(
    private val button: ExpandableButton,
    private val fullHeight: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        button.contentLayout.layoutParams.height =
            if (interpolatedTime == 1f)
                // On the last frame the height becomes WRAP_CONTENT so the content can size itself
                // afterwards; before that, fullHeight 400 at time 0.25 gives 100.
                ViewGroup.LayoutParams.WRAP_CONTENT
            else
                (fullHeight * interpolatedTime).toInt()
        button.contentLayout.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
