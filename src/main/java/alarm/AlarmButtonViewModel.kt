/*
 * Drives the alarm dialog: sendAlarm calls the repository in a coroutine with the loading flag
 * raised, and sendResult exposes the repository's result stream.
 */
package alarm

import androidx.lifecycle.LiveData
import ui.base.BaseViewModel
import repository.MainRepository

/**
 * [BaseViewModel] of [AlarmButtonDialog]
 */
class AlarmButtonViewModel(val repository: MainRepository) : BaseViewModel(repository) {

    /** Result of sending the alarm */
    val sendResult: LiveData<Unit> = repository.sendResult()

    fun sendAlarm() {
        launch {
            setLoading(true)
            repository.sendAlarm()
            setLoading(false)
        }
    }

}
