/*
 * Adapts an optional callback to the animation listener interface, invoking it only when an
 * animation ends; start and repeat events are ignored.
 */
package krona.listeners

import android.view.animation.Animation

class AnimationEndListener(private val onEnd: (() -> Unit)?) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        onEnd?.invoke()
    }

    override fun onAnimationStart(animation: Animation?) {}
}
