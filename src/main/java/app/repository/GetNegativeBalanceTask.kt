/*
 * Finds the first negative entry of the financial balance among the keys listed in the response's
 * mmArg and returns it as a NegativeBalance, or null if there is none. The HTTP call, the error
 * posts to the repository's uiState and the timeout and network handling follow the same path as a
 * plain balance fetch. Every handled failure returns null.
 */
package app.repository

import com.google.gson.JsonSyntaxException

import api.dto.DetailsDto
import com.cyrafen.krona.domain.model.NegativeBalance
import kotlinx.coroutines.delay
import com.google.gson.Gson
import app.mapper.toBalance as provideBalance
import ui.base.UiState
import util.parseNumber
import java.io.IOException
import java.net.SocketTimeoutException

class GetNegativeBalanceTask(
    private val repository: MainRepositoryImpl
) {
    suspend fun execute(): NegativeBalance? {
        val host: BaseRepository = repository
        return try {
            val response = repository.api.getFinBalance()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // An entry of detailed is kept only if mmArg is non-null and contains its key,
                    // and its value parses below 0.0. The elvis binds tighter than &&, so a null
                    // mmArg makes the test false. associate keeps the order, so the first match in
                    // detailed's order wins. For example, values a=5, b=-3 and c=-1 with mmArg
                    // holding b and c give NegativeBalance(b, -3).
                    body.provideBalance().detailed.asSequence()
                        .filter { (k, v) ->
                            body.mmArg?.contains(k) ?: false && v.parseNumber() < 0.0
                        }.associate { (k, v) -> k to v }
                        .entries.firstOrNull()?.let { (key, value) ->
                            NegativeBalance(key, value)
                        }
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
                        Gson().fromJson(error, DetailsDto::class.java)
                    } catch (ex: JsonSyntaxException) {
                        // error isn't json
                    }
                    null
                } else {
                    val error = response.errorBody()?.string().toString()
                    // A 401 with empty error text returns null without touching uiState.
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
            postTimeoutError(e.message.toString(), host.uiState)
            null
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), host.uiState)
            null
        }
    }
}
