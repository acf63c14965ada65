/*
 * Registers a pause listener on an animator by forwarding to Animator.addPauseListener.
 */
package app.animation

import android.animation.Animator

fun addPauseListener(animator: Animator, listener: Animator.AnimatorPauseListener) {
    animator.addPauseListener(listener)
}
