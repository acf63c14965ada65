/*
 * Fetches the agreements for one contract id and maps a non-null success body to Main<Contract>
 * with toMain. Every other outcome returns null and is reported through the holder's ui state. A
 * null body is reported as loaded and a 401 as a brief loading message cleared after 500 ms. Other
 * HTTP errors are reported with their code and body, and network failures with code 500.
 */
package app.repository

import app.mapper.toMain
import app.network.PaymentApi
import ui.base.UiState

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cyrafen.krona.domain.model.Contract
import com.cyrafen.krona.domain.model.Main

import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

import api.dto.ListWrapperDto

import kotlinx.coroutines.delay

class RequestContractsAction(
    private val uiHolder: BaseRepository,
    private val api : PaymentApi,
    private val contractId : Int
) {
    /**
     * Returns a value only from the success branch with a body; all error paths fall through to
     * the final return null.
     */
    suspend operator fun invoke(): Main<Contract>? {
        try {
            val response = api.getAgreements(contractId)
            if (response.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    uiHolder.uiState.postValue(UiState.UiStateLoaded(body.toString()))
                } else {
                    return body.toMain()
                }
            } else {
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // When the 401 has no error body this yields the text "null", which counts as
                    // non-empty and is shown.
                    val authErrorBody = response.errorBody()?.string().toString()
                    if (authErrorBody.isNotEmpty()) {
                        uiHolder.uiState.postValue(UiState.UiStateLoading(authErrorBody))
                        delay(500)
                        uiHolder.uiState.postValue(null)
                    }
                    return null
                }
                val error = response.errorBody()?.string().toString()
                uiHolder.uiState.postValue(UiState.UiStateError(response.code(), error))
                try {
                    Gson().fromJson(error, ListWrapperDto::class.java)
                } catch (e: JsonSyntaxException) {
                    // The parsed value is unused; a malformed error body is ignored
                }
            }
        } catch (e: SocketTimeoutException) {
            // The timeout is caught ahead of the more general IOException. Both post code 500 with
            // the exception message, or with "null" when there is none.
            uiHolder.uiState.postValue(UiState.UiStateError(
                HttpURLConnection.HTTP_INTERNAL_ERROR, e.message.toString()
            ))
        } catch (e: IOException) {
            uiHolder.uiState.postValue(UiState.UiStateError(
                HttpURLConnection.HTTP_INTERNAL_ERROR, e.message.toString()
            ))
        }
        return null
    }
}
