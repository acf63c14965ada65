/*
 * Animator listener that sets its view to GONE whenever an animation ends, including after
 * cancel().
 */
package util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideOnAnimationEndListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.GONE
    }
}
