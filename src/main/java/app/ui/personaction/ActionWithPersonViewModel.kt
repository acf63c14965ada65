/*
 * Runs the add-or-edit person call in the view model's coroutine scope. It publishes the outcome
 * once through a single-event LiveData that the screen observes as result.
 */
package app.ui.personaction

import androidx.lifecycle.viewModelScope
import repository.MainRepository
import app.request.ContactRequest
import com.cyrafen.krona.domain.model.PersonActionResult
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

class ActionWithPersonViewModel(
        private val repository: MainRepository
) : BaseViewModel(repository) {

    private val mutableResult = SingleEventLiveData<PersonActionResult>()
    val result: SingleEventLiveData<PersonActionResult> = mutableResult

    fun addOrEdit(
            personPresent: Boolean,
            request: ContactRequest,
            placeId: String
    ) {
        viewModelScope.launch {
            setLoading(true)
            val result = repository.addOrEditPerson(personPresent, request, placeId)
            // Loading is switched off before the result is posted, so it is already false when
            // observers receive the outcome.
            setLoading(false)
            mutableResult.value = result
        }
    }
}
