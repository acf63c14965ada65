package app.network

import api.dto.DeviceDto
import app.request.DeviceRegistrationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Registers this device's push token, or switches it off (PushRepositoryImpl).
 */
interface FcmApi {
    @POST("devices/")
    suspend fun registerDevice(@Body request: DeviceRegistrationRequest): Response<DeviceDto>
}
