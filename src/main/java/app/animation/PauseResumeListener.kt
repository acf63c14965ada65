/*
 * Adapts two function values to Animator.AnimatorPauseListener, passing each pause or resume
 * event, with its animator, to the matching callback.
 */
package app.animation

import android.animation.Animator

class PauseResumeListener(
        val onPauseAction: (Animator) -> Unit,
        val onResumeAction: (Animator) -> Unit
) : Animator.AnimatorPauseListener {
    override fun onAnimationPause(animator: Animator) {
        onPauseAction.invoke(animator)
    }

    override fun onAnimationResume(animator: Animator) {
        onResumeAction.invoke(animator)
    }
}
