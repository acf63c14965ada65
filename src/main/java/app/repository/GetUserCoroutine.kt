/*
 * Loads the current user from the API and returns it mapped to User. Every other outcome returns
 * null after posting a state to uiState. A null success body posts a loaded state, and a 401 with
 * text posts a loading state and clears it after 500 ms. Other codes post an error with the status
 * code, and timeouts and I/O failures go to their helpers.
 */
package app.repository

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cyrafen.krona.domain.model.User
import api.dto.UserDto
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import app.mapper.toUser
import ui.base.UiState.UiStateError
import ui.base.UiState.UiStateLoaded
import ui.base.UiState.UiStateLoading

internal suspend fun MoreRepositoryImpl.getUser(): User? {
    try {
        api.getUser().run {
            if (isSuccessful) { //Status codes from 200 to 300
                // Both branches return, so a success response never reaches the code below.
                body()?.let { return it.toUser() } ?: kotlin.run {
                    uiState.postValue(UiStateLoaded(body().toString()))
                    return null
                }
            } else {
                when (raw().code) {
                    401 -> errorBody()?.string().toString().apply {
                        // An empty 401 body returns at once. A non-empty one falls through to the
                        // final return null after the delay.
                        if (length > 0) {
                            uiState.postValue(UiStateLoading(this))
                            delay(500)
                            uiState.postValue(null)
                        } else return null
                    }

                    else -> errorBody()?.string().toString().run {
                        uiState.postValue(UiStateError(raw().code, this))
                        try {
                            // A body that is not valid JSON is caught here, so a bad error body
                            // does not stop the null return.
                            Gson().fromJson(this, UserDto::class.java)
                        } catch (e: JsonSyntaxException) {
                            // Error body is not valid JSON
                        }
                        return null
                    }
                }
            }
        }
    } catch (e: SocketTimeoutException) {
        // This catch must stay ahead of IOException, its superclass.
        postTimeoutError(e.message.toString(), uiState)
    } catch (e: IOException) {
        postNetworkError(e.message.toString(), uiState)
    }
    return null
}
