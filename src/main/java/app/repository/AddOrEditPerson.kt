/*
 * Creates or updates a contact on the back end for the current facility, reports each outcome
 * through uiState, and then mirrors a successful change in the locally held contact lists. Both
 * paths follow the same sequence. The network call comes first, and its status is mapped to a
 * posted UiState. Local state is touched only after a contact was parsed from the response. The
 * function relies on api, facilityId, uiState, facilityState and trustPersons from
 * MainRepositoryImpl.
 */
package app.repository

import api.dto.TrustPersonDto
import app.mapper.toTrustPerson
import app.request.ContactRequest
import com.google.gson.Gson
import com.cyrafen.krona.domain.model.PersonActionResult
import com.cyrafen.krona.domain.model.TrustPerson
import kotlinx.coroutines.delay
import ui.base.UiState
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * isNew picks between the create and edit paths, and number is read only on the edit path, where
 * it names the contact to update.
 */
suspend fun MainRepositoryImpl.addOrEditPerson(
        isNew: Boolean,
        contact: ContactRequest,
        number: String = ""
    ): PersonActionResult {
        return if (isNew) {
            var person: TrustPerson? = null
            try {

                val response = api.sendObjectContact(
                    facilityId, contact

                )

                if (response.isSuccessful()) {

                    val result = response.body()
                    if (result != null) {
                        person = result.toTrustPerson()
                    } else {
                        // The body here is null, so Kotlin's nullable toString yields the text
                        // "null", and that text is what gets posted.
                        uiState.postValue(UiState.UiStateLoaded(response.body().toString()))
                    }
                } else if (response.code() == 401) {
                    // A missing error body turns into the string "null" rather than an empty one,
                    // so the isNotEmpty check passes in that case as well.
                    val msg = response.errorBody()?.string().toString()

                    if (msg.isNotEmpty()) {
                        uiState.postValue(UiState.UiStateLoading(msg))

                        // The message stays visible for 500 ms before null is posted to clear it
                        // from observers.
                        delay(500L)
                        uiState.postValue(null)
                    }

                } else {
                    val errorBodyString = response.errorBody()?.string().toString()
                    val statusCode = response.code()
                    uiState.postValue(
                        UiState.UiStateError(
                            statusCode,
                            errorBodyString
                        )
                    )

                    // Catching JsonParseException keeps a non-JSON error body from escaping the
                    // function, since the raw text has already been posted above.
                    try {
                        val errorDto =
                            Gson().fromJson(
                                errorBodyString,
                                TrustPersonDto::class.java
                            )
                    } catch (e: com.google.gson.JsonParseException) {
                        // трактуем сырой ответ как текст
                    }
                }
            } catch (timeoutExcpt: SocketTimeoutException) {
                // This catch must come before the IOException one: SocketTimeoutException is a
                // subclass of IOException and would otherwise land in the generic network-error
                // branch.
                postTimeoutError(timeoutExcpt.message.toString(), uiState)
            } catch (excpt: IOException) {
                postNetworkError(excpt.message.toString(), uiState)
            }

            if (person != null) {

                // When facilityState already holds a list, the same list object is appended to in
                // place. The new entry is built from the request fields, not from the server's
                // reply, with id 0 and a placeholder number.
                val newList = (facilityState.value ?: mutableListOf()) as MutableList<TrustPerson>

                newList.add(
                    TrustPerson(
                        0,
                        "temporary_added", contact.name, contact.phone.orEmpty(),
                        contact.mobilePhone, contact.email,

                        contact.priority, true
                    )
                )

                // Priorities are overwritten in place from list position, so three entries end up
                // with 1, 2 and 3 regardless of the contact's requested priority.
                newList.mapIndexed { index, person ->

                    person.priority = index + 1
                    person
                }

                // postValue is used so this can run off the main thread.
                trustPersons.postValue(newList)

            }


            // The create path returns code 4 when the server returned a contact, otherwise code 1.
            return PersonActionResult(if (person != null) 4 else 1)
        } else {

            var edited: TrustPerson? = null
            try {

                val response = api.updateObjectContact(
                    facilityId,
                    number,
                    contact

                )

                if (response.isSuccessful()) {

                    val result = response.body()
                    if (result != null) {
                        edited = result.toTrustPerson()
                    } else {
                        uiState.postValue(UiState.UiStateLoaded(response.body().toString()))
                    }
                } else if (response.code() == 401) {
                    val msg = response.errorBody()?.string().toString()

                    if (msg.isNotEmpty()) {
                        uiState.postValue(UiState.UiStateLoading(msg))

                        delay(500L)
                        uiState.postValue(null)
                    }

                } else {
                    val errorBodyString = response.errorBody()?.string().toString()
                    val statusCode = response.code()
                    uiState.postValue(
                        UiState.UiStateError(
                            statusCode,
                            errorBodyString
                        )
                    )

                    try {
                        val errorDto =
                            Gson().fromJson(
                                errorBodyString,
                                TrustPersonDto::class.java
                            )
                    } catch (e: com.google.gson.JsonParseException) {
                        // трактуем сырой ответ как текст
                    }
                }
            } catch (timeoutExcpt: SocketTimeoutException) {
                postTimeoutError(timeoutExcpt.message.toString(), uiState)
            } catch (excpt: IOException) {
                postNetworkError(excpt.message.toString(), uiState)
            }

            val result = parsePersonAction(edited)
            // A failed edit returns here, before facilityState is touched, so local data changes
            // only after the server accepted the edit.
            if (result.code == 0 || result.code == 1) return result

            // The local entry is matched by number and updated in place, but priority is not
            // copied over, and if no entry matches, nothing changes.
            facilityState.value?.find { it.number == number }?.apply {
                this.name = contact.name
                this.phone = contact.phone.orEmpty()
                this.mobilePhone = contact.mobilePhone
                this.email = contact.email
            }
            return result
        }

    }

/** An edit the back end accepted is code 3; any failure is code 1, shown as an error. */
private fun parsePersonAction(person: TrustPerson?): PersonActionResult =
    PersonActionResult(if (person != null) 3 else 1)
