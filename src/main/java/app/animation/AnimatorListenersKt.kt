/*
 * Builds a PauseResumeListener from two callbacks, attaches it to the receiving animator and
 * returns that same instance.
 */
package app.animation

import android.animation.Animator

fun Animator.createPauseListener(
        onResume: (Animator) -> Unit = PauseListenerResumeHandler,
        onPause: (Animator) -> Unit = PauseListenerPauseHandler
): Animator.AnimatorPauseListener {
    // The constructor takes pause then resume, the reverse of this function's parameter order.
    PauseResumeListener(onPause, onResume).also {
        addPauseListener(this, it)
        return it
    }
}
