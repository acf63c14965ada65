/*
 * Turns off the frozen state of an account's default facility with one disableFrozen call using
 * the raw token, and returns the body's result on success. Failures return null instead of
 * throwing. Most failures are reported by posting a state to the repository's uiState, and
 * timeouts and other I/O errors each get their own post.
 */
package app.repository

import com.google.gson.JsonSyntaxException

import api.dto.SingleResultDto
import kotlinx.coroutines.delay
import com.google.gson.Gson
import ui.base.UiState
import java.io.IOException
import java.net.SocketTimeoutException

class DeleteActiveFreezeTask(
    private val repository: MainRepositoryImpl,
    private val accountId: String,
    private val token: String
) {
    suspend fun execute(): String? {
        val host: BaseRepository = repository
        return try {
            // Exceptions from the facility lookup other than IOException are not caught here and
            // reach the caller.
            val facilityId = repository.defaultFacilityId(accountId)
            val response = repository.api.disableFrozen(facilityId, token)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) body.result else run {
                    val body1 = body.toString()
                    val responseCode = response.code()
                    host.uiState.postValue(UiState.UiStateLoaded(body1))
                    null
                }
            } else {
                val code = response.code()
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
                    // Any?.toString() gives "null" when there is no error body, so only an empty
                    // error text skips the UI. Any other text is posted as Loading for 500 ms and
                    // then cleared.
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
            // SocketTimeoutException is an IOException, so this catch must stay first or timeouts
            // would be posted as network errors.
            postTimeoutError(e.message.toString(), host.uiState)
            null
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), host.uiState)
            null
        }
    }
}
