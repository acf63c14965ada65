/*
 * Counts the button's secondsLeft down by one about every 990 ms and shows each new value in the
 * time view; it stops changing at zero but keeps looping until cancelled.
 */
package com.cyrafen.krona.ui.views

import app.viewbinding.AlarmButtonBinding
import kotlinx.coroutines.delay

internal class AlarmCountdownTask(
    private val button: DeltaAlarmButton,
    private val binding: AlarmButtonBinding
) {
    private val delayTime = 990L
    suspend fun runCountdown() {
        delay(delayTime)
        while (true) {
            if (button.secondsLeft > 0) {
                button.secondsLeft -= 1
                binding.timeView.text = "${button.secondsLeft} сек"
            }
            delay(delayTime)
        }
    }
}
