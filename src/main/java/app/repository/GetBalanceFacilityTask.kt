/*
 * Fetches the financial balance with getFinBalance and maps a non-null body to the domain Balance;
 * every handled failure returns null. HTTP errors post an Error state with the code and text, and
 * a 401 with non-empty text is shown as Loading for 500 ms. Timeouts and other I/O errors post
 * their own errors to the repository's uiState.
 */
package app.repository

import com.google.gson.JsonSyntaxException

import api.dto.DetailsDto
import com.cyrafen.krona.domain.model.Balance
import kotlinx.coroutines.delay
import com.google.gson.Gson
import app.mapper.toBalance as provideBalance
import ui.base.UiState
import java.io.IOException
import java.net.SocketTimeoutException

class GetBalanceFacilityTask(
    private val repository: MainRepositoryImpl
) {
    suspend fun execute(): Balance? {
        val host: BaseRepository = repository
        return try {
            val response = repository.api.getFinBalance()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // provideBalance is app.mapper's toBalance under an import alias.
                    body.provideBalance()
                } else run {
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
                        // Error text that is not JSON is absorbed by the catch, so this branch
                        // still ends in null.
                        Gson().fromJson(error, DetailsDto::class.java)
                    } catch (ex: JsonSyntaxException) {
                        // error isn't json
                    }
                    null
                } else {
                    val error = response.errorBody()?.string().toString()
                    if (error.isEmpty()) null
                    else {
                        host.uiState.postValue(UiState.UiStateLoading(error))
                        // The Loading state stays posted for 500 ms before uiState is reset to
                        // null.
                        delay(500)
                        host.uiState.postValue(null)
                        null
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            postTimeoutError(e.message.toString(), host.uiState)
            null
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), host.uiState)
            null
        }
    }
}
