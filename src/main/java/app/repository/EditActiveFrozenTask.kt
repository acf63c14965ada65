/*
 * Sends a disableFrozen request for the account's default facility using format(token, 11, 7)
 * instead of the raw token, and returns the body's result when the call succeeds. Any HTTP error,
 * 401 or I/O failure ends in null. The outcome is posted to the repository's uiState in every one
 * of those cases except a 401 whose error text is empty.
 */
package app.repository

import com.google.gson.JsonSyntaxException

import api.dto.SingleResultDto
import kotlinx.coroutines.delay
import com.google.gson.Gson
import ui.base.UiState
import util.format
import java.io.IOException
import java.net.SocketTimeoutException

class EditActiveFrozenTask(
    private val repository: MainRepositoryImpl,
    private val accountId: String,
    private val token: String
) {
    suspend fun execute(): String? {
        val host: BaseRepository = repository
        return try {
            val facilityId = repository.defaultFacilityId(accountId)
            // Only this derived value is sent; the token field itself stays unchanged.
            val _token = format(token, 11, 7)
            val response = repository.api.disableFrozen(facilityId, _token)
            if (response.isSuccessful) {
                val body = response.body()
                // A successful response with no body posts a Loaded state holding the body's
                // string form before returning null.
                if (body != null) body.result else run {
                    val body1 = body.toString()
                    val responseCode = response.code()
                    host.uiState.postValue(UiState.UiStateLoaded(body1))
                    null
                }
            } else {
                val code = response.code()
                // Non-401 errors post an Error state with the status code and the raw error text.
                if (code != 401) {
                    val error = response.errorBody()?.string().toString()
                    host.uiState.postValue(
                        UiState.UiStateError(
                            response.code(),
                            error
                        )
                    )
                    try {
                        Gson().fromJson(error, SingleResultDto::class.java)
                    } catch (ex: JsonSyntaxException) {
                        // error isn't json
                    }
                    null
                } else {
                    val error = response.errorBody()?.string().toString()
                    if (error.isEmpty()) null
                    else {
                        host.uiState.postValue(UiState.UiStateLoading(error))
                        delay(500)
                        host.uiState.postValue(null)
                        null
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // This catch comes ahead of IOException, its superclass, so timeouts get their own
            // error post.
            postTimeoutError(e.message.toString(), host.uiState)
            null
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), host.uiState)
            null
        }

    }
}
