/*
 * Declares the API4 HTTP endpoints as a Retrofit interface. Each method returns a NetworkCall
 * typed by its response model, or by Void where no model is read. Server ids are passed as strings
 * and camera ids as integers, mostly as path segments. Many calls follow one pattern: a mode is
 * set by PUT with a value, a temporary state by PUT with value=true and a number of seconds, and a
 * DELETE on the same path is its counterpart.
 */
package com.zentarix.sdk.network.service.v4

import com.zentarix.sdk.network.data.v4.AccountTariffs
import com.zentarix.sdk.network.data.v4.AttachmentToken
import com.zentarix.sdk.network.data.v4.EnableVideoPreviewForCameraRequest
import com.zentarix.sdk.network.data.v4.GranteePermissions
import com.zentarix.sdk.network.data.v4.NotificationChannels
import com.zentarix.sdk.network.data.v4.ShareCameraRequest
import com.zentarix.sdk.network.data.v4.SharedEvent
import com.zentarix.sdk.network.data.v4.User
import com.zentarix.sdk.network.data.v4.camera.Server
import com.zentarix.sdk.network.networkcall.NetworkCall
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface Api4ServiceBase {
    @GET("/public/user")
    fun getUser(): NetworkCall<User>

    @GET("/servers/{serverId}/cameras/{cameraId}/tariffs")
    fun getAccountTariffsList(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int
    ): NetworkCall<AccountTariffs>

    /**
     * Retrofit leaves out null query values, so deviceIdType, deviceId and timezone are sent only
     * when given; attachment_timeout defaults to 600 seconds.
     */
    @POST("/server_attachment/tokens")
    fun createServer(
        @Query("name") name: String,
        @Query("device_id_type") deviceIdType: String?,
        @Query("device_id") deviceId: String?,
        @Query("attachment_timeout") timeoutInSeconds: Int? = 600,
        @Query("timezone") timezone: String? = null
    ): NetworkCall<AttachmentToken>

    /**
     * Without a leading slash this path resolves against the base URL's own path, unlike every
     * other endpoint here; the email goes in the query and the permission list as the body.
     */
    @PUT("public/user/invites")
    fun shareCameraAndInviteUser(
        @Query("email") email: String,
        @Body granteePermissionsList: List<ShareCameraRequest>
    ): NetworkCall<Void>

    /**
     * Unlike the path-based camera calls, this one takes the server and camera as query
     * parameters.
     */
    @GET("/public/roster/share")
    fun getCameraGranteePermissions(
        @Query("server") serverId: String,
        @Query("camera") cameraId: Int
    ): NetworkCall<List<GranteePermissions>>

    @POST("/public/roster/share")
    fun shareCamera(@Body granteePermissionsList: List<ShareCameraRequest>): NetworkCall<Void>

    @GET("/public/roster")
    fun getCameras(): NetworkCall<List<Server>>

    @POST("/public/servers/{serverId}/cameras/{cameraId}/rotation")
    fun rotateCamera(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("degrees") angle: Int
    ): NetworkCall<Void>

    @POST("/public/roster/{serverId}/{cameraId}/name")
    fun sydaTor(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("name") name: String
    ): NetworkCall<Void>

    @GET("/users/me/servers/{serverId}/cameras/{cameraId}/channels")
    fun getNotificationChannels(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int
    ): NetworkCall<NotificationChannels>

    @PUT("/users/me/servers/{serverId}/cameras/{cameraId}/channels")
    fun setNotificationChannels(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("value") value: String
    ): NetworkCall<Void>

    /**
     * The fixed agree=false stays in the path and Retrofit appends accept, so
     * respondSpecialOffers("x", true) requests
     * /users/me/special_offers/x/accept?agree=false&accept=true.
     */
    @POST("/users/me/special_offers/{offer}/accept?agree=false")
    fun respondSpecialOffers(
        @Path("offer") offer: String,
        @Query("accept") accept: Boolean
    ): NetworkCall<Void>

    /**
     * When Api4RequestInterceptor adds a session, this GET and the POST below get it as "session",
     * while the {token} calls get "sessionId" because their last path segment is the token.
     */
    @GET("/shared_clips")
    fun getSharedEvents(): NetworkCall<List<SharedEvent>>

    @POST("/shared_clips")
    fun shareEvent(
        @Query("event_id") eventId: String,
        @Query("name") name: String?,
        @Query("description") description: String?
    ): NetworkCall<SharedEvent>

    @GET("/shared_clips/{token}")
    fun getSharedEvent(@Path("token") token: String): NetworkCall<SharedEvent>

    @DELETE("/shared_clips/{token}")
    fun unshareEvent(@Path("token") token: String): NetworkCall<Void>

    /**
     * The platform and use_fcm flags are fixed in the path; deviceId, appId and the push token are
     * appended as query parameters, and the DELETE below addresses the subscription by deviceId
     * alone.
     */
    @PUT("/push_subscriptions?platform=android&use_fcm=true")
    fun subscribeForNotifications(
        @Query("deviceId") deviceId: String,
        @Query("appId") appId: String,
        @Query("token") token: String
    ): NetworkCall<Void>

    @DELETE("/push_subscriptions")
    fun unsubscribeForNotifications(@Query("deviceId") deviceId: String): NetworkCall<Void>

    /**
     * Any object is accepted as the body and serialized by the configured Retrofit converter.
     */
    @PUT("/fields")
    fun updateUserFields(@Body fields: Any): NetworkCall<Void>

    @PUT("/servers/{serverId}/cameras/{cameraId}/sound/mute")
    fun muteCameraMicrophone(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("value") value: Boolean
    ): NetworkCall<Void>

    /**
     * Unlike the other per-camera settings, this one takes its value as a request body rather than
     * a query parameter.
     */
    @PUT("/users/me/servers/{serverId}/cameras/{cameraId}/services/event_clips")
    fun enableVideoPreviewForCamera(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Body value: EnableVideoPreviewForCameraRequest
    ): NetworkCall<Void>

    @PUT("/users/me/event_clips/mode")
    fun enableVideoPreviewGlobally(
        @Query("value") value: Boolean
    ): NetworkCall<Void>

    /**
     * value=true is fixed in the path and seconds carries the period, so period 60 gives
     * ?value=true&seconds=60; the DELETE calls on the same tmp_off paths are the counterparts.
     */
    @PUT("/users/me/servers/{serverId}/cameras/{cameraId}/online/tmp_off?value=true")
    fun imitateCameraOfflineTemporary(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("seconds") period: Int
    ): NetworkCall<Void>

    @PUT("/users/me/servers/{serverId}/online/tmp_off?value=true")
    fun imitateServerOfflineTemporary(
        @Path("serverId") serverId: String,
        @Query("seconds") period: Int
    ): NetworkCall<Void>

    @PUT("/users/me/servers/{serverId}/cameras/{cameraId}/online/mode")
    fun imitateCameraOnlineMode(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("value") value: String
    ): NetworkCall<Void>

    @PUT("/users/me/servers/{serverId}/online/mode")
    fun imitateServerOnlineMode(
        @Path("serverId") serverId: String,
        @Query("value") value: String
    ): NetworkCall<Void>

    @DELETE("/users/me/servers/{serverId}/cameras/{cameraId}/online/tmp_off")
    fun stopImitateCameraOfflineTemporary(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int
    ): NetworkCall<Void>

    @DELETE("/users/me/servers/{serverId}/online/tmp_off")
    fun stopImitateServerOfflineTemporary(
        @Path("serverId") serverId: String
    ): NetworkCall<Void>

    /**
     * Server and camera each have a mode PUT, and all three levels, global, server and camera,
     * have a timed tmp_muted PUT with value=true and seconds, plus a tmp_muted DELETE.
     */
    @PUT("/users/me/servers/{serverId}/alerts/mode")
    fun setAlertsModeForServer(@Path("serverId") serverId: String, @Query("value") value: String): NetworkCall<Void>

    @DELETE("/users/me/servers/{serverId}/alerts/tmp_muted")
    fun removeTemporaryAlertsMuteForServer(@Path("serverId") serverId: String): NetworkCall<Void>

    @PUT("/alerts/tmp_muted?value=true")
    fun muteAlertsTemporaryGlobally(@Query("seconds") period: Int): NetworkCall<Void>

    @PUT("/users/me/servers/{serverId}/alerts/tmp_muted?value=true")
    fun muteAlertsTemporaryForServer(@Path("serverId") serverId: String, @Query("seconds") period: Int): NetworkCall<Void>

    @DELETE("/alerts/tmp_muted")
    fun removeTemporaryAlertsMuteGlobally(): NetworkCall<Void>

    @PUT("/users/me/servers/{serverId}/cameras/{cameraId}/alerts/mode")
    fun setAlertsModeForCamera(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("value") value: String
    ): NetworkCall<Void>

    @DELETE("/users/me/servers/{serverId}/cameras/{cameraId}/alerts/tmp_muted")
    fun removeTemporaryAlertsMuteForCamera(@Path("serverId") serverId: String, @Path("cameraId") cameraId: Int): NetworkCall<Void>

    @PUT("/users/me/servers/{serverId}/cameras/{cameraId}/alerts/tmp_muted?value=true")
    fun muteAlertsTemporaryForCamera(
        @Path("serverId") serverId: String,
        @Path("cameraId") cameraId: Int,
        @Query("seconds") period: Int
    ): NetworkCall<Void>
}
