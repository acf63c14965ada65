/*
 * Loads the pass map for the repository's facilityId and turns each entry into a PersonsAccess
 * whose id is the entry's key, then posts the list to personsAccess. Failures are reported only
 * through uiState. A 401 briefly shows its error text as a loading state, other HTTP codes post an
 * error state, and timeouts and I/O errors go to postTimeoutError and postNetworkError. The list
 * is posted after the try block, so any failure leaves personsAccess unchanged.
 */
package app.repository

import com.google.gson.JsonSyntaxException

import com.google.gson.Gson

import com.cyrafen.krona.domain.model.PersonsAccess
import app.mapper.toPersonsAccess
import kotlinx.coroutines.delay
import ui.base.UiState
import java.io.IOException
import java.net.SocketTimeoutException

internal suspend fun MainRepositoryImpl.getPersonsAccessBody () {

    // Stays null on every failure path, which is what keeps personsAccess from being overwritten
    // on errors.
    var setVar: List<PersonsAccess>? = null

    try {
        val response = api.getPassesInfoMap(facilityId)

        if (response.isSuccessful) {
            //success
            if (response.body() != null) {

                // One element per map entry; the key overwrites id, so ids come from the response
                // keys, not the mapped values.
                setVar = response.body()?.map {
                    val setElem =
                        it.value.toPersonsAccess()
                            .also { o -> o.id=it.key }
                    setElem
                }

            } else {
                // Body is null here, and toString on null yields the text "null".
                uiState.postValue(
                    UiState.UiStateLoaded(
                        response.body().toString()
                    )
                )
            }

        } else {

            val code = response.code()
            if (code == 401) {
                //authentication error
                val text = response.errorBody()?.string().toString()
                // A missing errorBody becomes the text "null", so this check is false only for an
                // empty body.
                if (text.isNotEmpty()) {
                    uiState.postValue(UiState.UiStateLoading(text))
                    // Shows the text for half a second, then clears the state with null.
                    delay(500)
                    uiState.postValue(null)
                }
            } else {
                //others error
                val errorBody = response.errorBody()?.string().toString()
                uiState.postValue(
                    UiState.UiStateError(
                        code,
                        errorBody
                    )
                )
                try {
                    Gson().fromJson(errorBody, Map::class.java)
                } catch (e: JsonSyntaxException) {
                }
            }
        }
    } catch (e: SocketTimeoutException) {
        postTimeoutError(e.message.toString(), uiState)

    } catch (e: IOException) {
        postNetworkError(e.message.toString(), uiState)
    }

    if (setVar!=null) {
        personsAccess.postValue(setVar)
    }
}
