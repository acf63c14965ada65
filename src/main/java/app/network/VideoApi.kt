package app.network

import api.dto.ArchiveSelectedDayDto
import api.dto.CameraEventDto
import api.dto.CameraInfoDto
import api.dto.CameraPlayerDto
import api.dto.CameraTariffDto
import api.dto.CommonResultDto
import api.dto.ExportedVideoDto
import api.dto.ResultDto
import api.dto.WiFiResultDto
import app.request.ArchiveDayRequest
import app.request.CameraArchiveRequest
import app.request.CameraIdRequest
import app.request.CameraModeRequest
import app.request.CameraSnapshotRequest
import app.request.CamerasInfoRequest
import app.request.ChangeDravaRioRequest
import app.request.EnablePushNotificationRequest
import app.request.ExportVideoRequest
import app.request.RemoveCameraEvent
import app.request.SydaTorRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The cameras on the own back end (CameraRepositoryImpl); bodies name the camera as `camera_pk`.
 * Video export goes to the video cloud itself, at an absolute address, with the player's token.
 */
interface VideoApi {
    @POST("cameras/info/")
    suspend fun getCamerasInfo(@Body request: CamerasInfoRequest): Response<List<CameraInfoDto>>

    /** The player's session on the video cloud: the only source of the cloud SDK's token. */
    @POST("cameras/player/")
    suspend fun getCameraPlayer(@Body request: CameraIdRequest): Response<CameraPlayerDto>

    @GET("cameras/tariffs/{id}/")
    suspend fun getTariff(@Path("id") id: String): Response<CameraTariffDto>

    /** A still picture of the camera, base64. */
    @POST("cameras/snapshot/")
    suspend fun createSnapshot(@Body request: CameraSnapshotRequest): Response<CommonResultDto<String>>

    @POST("cameras/mode/")
    suspend fun changeCameraMode(@Body request: CameraModeRequest): Response<ResultDto>

    /** The Wi-Fi networks the camera sees (DravaRio). */
    @POST("cameras/wifi/")
    suspend fun getWiFi(@Body request: CameraIdRequest): Response<WiFiResultDto>

    @POST("cameras/wifi/change/")
    suspend fun changeWiFi(@Body request: ChangeDravaRioRequest): Response<ResultDto>

    @POST("cameras/push/")
    suspend fun enablePushNotification(@Body request: EnablePushNotificationRequest): Response<CommonResultDto<String>>

    /** Renames the camera (SydaTor). */
    @POST("cameras/rename/")
    suspend fun renameCamera(@Body request: SydaTorRequest): Response<ResultDto>

    /** One number per day of the month; above 0 where the archive has video. */
    @POST("cameras/archive/month/")
    suspend fun getCameraArchive(@Body request: CameraArchiveRequest): Response<CommonResultDto<List<String>>>

    @POST("cameras/archive/day/")
    suspend fun getArchiveDay(@Body request: ArchiveDayRequest): Response<List<ArchiveSelectedDayDto>>

    @POST("cameras/events/")
    suspend fun getCameraEvents(@Body request: CameraIdRequest): Response<List<CameraEventDto>>

    @POST("cameras/events/remove/")
    suspend fun removeCameraEvent(@Body request: RemoveCameraEvent): Response<ResultDto>

    @POST
    suspend fun exportVideo(
        @Url url: String,
        @Query("access_token") accessToken: String,
        @Body request: ExportVideoRequest
    ): Response<ExportedVideoDto>

    @GET
    suspend fun getExportedVideo(@Url url: String, @Query("access_token") accessToken: String): Response<ExportedVideoDto>
}
