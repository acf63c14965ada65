/*
 * Counts down from 10:00 once per second in a coroutine started at construction, posting
 * zero-padded minute and second strings and, after 00:00, a single finished event.
 */
package draraVel

import androidx.lifecycle.MutableLiveData
import repository.MainRepository
import kotlinx.coroutines.delay
import ui.base.BaseViewModel

class DraraVelViewModel(val repository: MainRepository) :
    BaseViewModel(repository) {

    val timerText = MutableLiveData<Pair<String, String>>()
    val timerTextData: MutableLiveData<Pair<String, String>> = timerText

    val finishedEvent = MutableLiveData<Unit>()
    val finishedData: MutableLiveData<Unit> = finishedEvent

    var minutes = 10
    var seconds = 0

    var running = true

    init {
        launch {
            while (running) {
                delay(1000)

                // From 00:01 a tick shows 00:00; the next tick ends the loop, posts finished, and
                // posts 00:00 again.
                if (seconds == 0) {
                    if (minutes == 0) {
                        running = false
                        finishedEvent.postValue(Unit)
                    } else {
                        seconds = 59
                        minutes--
                    }
                } else {
                    seconds--
                }

                // Pads to two digits, e.g. 5 becomes "05".
                val sec = if (seconds < 10) "0$seconds" else seconds.toString()
                val min = if (minutes < 10) "0$minutes" else minutes.toString()

                timerText.postValue(Pair(min, sec))
            }
        }
    }

}
