/*
 * Sends a period's new end date to the repository inside the view model's coroutine scope. Any
 * text the repository returns is exposed once through message.
 */
package app.ui.stopinfo

import androidx.lifecycle.viewModelScope
import repository.MainRepository
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

class StopInfoIfStartViewModel(
        private val repository: MainRepository
) : BaseViewModel(repository) {

    private val mutableMessage = SingleEventLiveData<String>()
    val message: SingleEventLiveData<String> = mutableMessage

    fun changeEndDate(
            newEndDate: String,
            startDate: String,
            periodId: String
    ) {
        viewModelScope.launch {
            setLoading(true)
            val message = repository.changePeriodEndDate(newEndDate, periodId)
            setLoading(false)
            // A null reply posts nothing, so observers are told only about calls that return text.
            message?.let {
                mutableMessage.value = it
            }
        }
    }
}
