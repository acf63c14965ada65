/*
 * Sends a device registration that asks for the opposite of the device's current active flag. On
 * success, it returns the device from the response and copies that device's active value onto the
 * matching entry in devices. All other outcomes post to uiState and return null. A 401 with text
 * shows a loading state for 500 ms. Other codes post an error with the status code, and timeouts
 * and I/O failures go to their helpers.
 */
package app.repository

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cyrafen.krona.domain.model.Device
import api.dto.DeviceDto
import app.mapper.toDevice
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import app.request.DeviceRegistrationRequest
import ui.base.UiState.UiStateError
import ui.base.UiState.UiStateLoaded
import ui.base.UiState.UiStateLoading

internal suspend fun MoreRepositoryImpl.subscribeDevice(device: Device): Device? {
    try {
        with(device) {
            // active = !active requests a toggle, so a device that is active true sends false.
            api.registerFcmDevice(
                DeviceRegistrationRequest(
                    name = name, type = type, deviceId = deviceId, registrationId = registrationId, active = !active
                )
            )
        }.run {
            if (isSuccessful) { //Status codes from 200 to 300.
                body()?.let {
                    return (it.toDevice().apply {
                        // Inside apply, id and active belong to the returned device. The first
                        // entry with that id is updated, and nothing changes when none matches or
                        // devices is null.
                        devices.value?.find { dv -> dv.id == id }?.active = active
                    })
                } ?: kotlin.run {
                    uiState.postValue(UiStateLoaded(body().toString()))
                    return null
                }
            } else {
                when (raw().code) {
                    401 -> errorBody()?.string().toString().apply {
                        // takeIf gives null for an empty body, which triggers return null.
                        // Otherwise run yields Unit, so execution goes on to the final return
                        // null.
                        length.takeIf { it > 0 }?.run {
                            uiState.postValue(UiStateLoading(this@apply))
                            delay(500)
                            uiState.postValue(null)
                        } ?: return null
                    }

                    else -> errorBody()?.string().toString().run {
                        uiState.postValue(UiStateError(raw().code, this))
                        try {
                            Gson().fromJson(this, DeviceDto::class.java)
                        } catch (e: JsonSyntaxException) {
                            // Error body is not valid JSON
                        }
                        return null
                    }
                }
            }
        }
    } catch (e: SocketTimeoutException) {
        // This must precede IOException, because a timeout is also an IOException.
        postTimeoutError(e.message.toString(), uiState)
    } catch (e: IOException) {
        postNetworkError(e.message.toString(), uiState)
    }
    return null
}
