/*
 * Finishes the alarm when an animation ends, but only after the button's countdown has reached
 * zero.
 */
package com.cyrafen.krona.ui.views

import android.animation.Animator

internal class AlarmAnimationEndListener(
    private val button: DeltaAlarmButton,
    private val onEnd: () -> Unit,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        // alarmFinished stops onEnd from running twice if later animations also end.
        if (button.secondsLeft == 0 && !button.alarmFinished) {
            button.alarmFinished = true
            onEnd()
            button.countdownJob?.cancel()
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit
}
