/*
 * Registers or unregisters this device for push notifications with a single API call and reports
 * the outcome through the ui state of the holder it is given. The token comes from the repository,
 * which may wait until one exists. The request combines the token with brand and model, the push
 * platform and the Android ID. The subscribe flag given at construction decides which way the
 * registration goes.
 */
package app.repository

import android.os.Build
import android.provider.Settings

import app.request.DeviceRegistrationRequest
import ui.base.UiState

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

import api.dto.DeviceDto

import kotlinx.coroutines.delay

class AddOrDeleteSubscribeAction(
    private val uiHolder: BaseRepository,
    private val repository: PushRepositoryImpl,
    private val subscribe: Boolean
) {
    suspend operator fun invoke() {
        // Suspends until a non-blank token is available, so no request is sent before then.
        val token = repository.getPushToken()
        val request = DeviceRegistrationRequest(
            Build.BRAND + " " + Build.MODEL,
            repository.pushTokenManager.platform,
            Settings.Secure.getString(
                repository.context.contentResolver,
                Settings.Secure.ANDROID_ID
            ),
            token,
            subscribe
        )
        try {
            val response = repository.api.registerDevice(request = request)
            if (response.isSuccessful) {
                if (response.body() == null) {
                    uiHolder.uiState.postValue(UiState.UiStateLoaded(response.body().toString()))
                }
            } else {
                // A 401 shows its error body briefly as a loading state and then clears the state
                // to null after half a second, without posting an error.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // A missing error body turns into the text "null" here, so the emptiness check
                    // skips only a body whose content is empty.
                    val authErrorBody = response.errorBody()?.string().toString()
                    if (authErrorBody.isNotEmpty()) {
                        uiHolder.uiState.postValue(UiState.UiStateLoading(authErrorBody))
                        delay(500)
                        uiHolder.uiState.postValue(null)
                    }
                    return
                }
                val error = response.errorBody()?.string().toString()
                uiHolder.uiState.postValue(UiState.UiStateError(response.code(), error))
                try {
                    Gson().fromJson(error, DeviceDto::class.java)
                } catch (e: JsonSyntaxException) {
                    // The parsed value is unused; a malformed error body is ignored
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is caught before IOException, its superclass. Both report
            // code 500 with the exception message, or with "null" when there is no message.
            uiHolder.uiState.postValue(UiState.UiStateError(
                HttpURLConnection.HTTP_INTERNAL_ERROR, e.message.toString()
            ))
        } catch (e: IOException) {
            uiHolder.uiState.postValue(UiState.UiStateError(
                HttpURLConnection.HTTP_INTERNAL_ERROR, e.message.toString()
            ))
        }
    }
}
