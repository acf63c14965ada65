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
import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

internal interface Api4ServiceBase {
    @f_2("/public/user")
    fun getUser(): NetworkCall<User>

    @f_2("/servers/{serverId}/cameras/{cameraId}/tariffs")
    fun getAccountTariffsList(
        @s_2("serverId") serverId: String,
        @s_2("cameraId") cameraId: Int
    ): NetworkCall<AccountTariffs>

    /**
     * attachment_timeout defaults to 600 seconds (10 minutes), and timezone defaults to null.
     */
    @o("/server_attachment/tokens")
    fun createServer(
        @t_2("name") name: String,
        @t_2("device_id_type") deviceIdType: String?,
        @t_2("device_id") deviceId: String?,
        @t_2("attachment_timeout") timeoutInSeconds: Int? = 600,
        @t_2("timezone") timezone: String? = null
    ): NetworkCall<AttachmentToken>

    @p_2("public/user/invites")
    fun shareCameraAndInviteUser(
        @t_2("email") email: String,
        @a_2 granteePermissionsList: List<ShareCameraRequest>
    ): NetworkCall<Void>

    /**
     * Server and camera are sent as parameters here, not as path segments.
     */
    @f_2("/public/roster/share")
    fun getCameraGranteePermissions(
        @t_2("server") serverId: String,
        @t_2("camera") cameraId: Int
    ): NetworkCall<List<GranteePermissions>>

    @o("/public/roster/share")
    fun shareCamera(@a_2 granteePermissionsList: List<ShareCameraRequest>): NetworkCall<Void>

    @f_2("/public/roster")
    fun getCameras(): NetworkCall<List<Server>>

    /**
     * The angle is sent under the name "degrees".
     */
    @o("/public/servers/{serverId}/cameras/{cameraId}/rotation")
    fun rotateCamera(
        @s_2("serverId") serverId: String,
        @s_2("cameraId") cameraId: Int,
        @t_2("degrees") angle: Int
    ): NetworkCall<Void>

    @o("/public/roster/{serverId}/{cameraId}/name")
    fun sydaTor(
        @s_2("serverId") serverId: String,
        @s_2("cameraId") cameraId: Int,
        @t_2("name") name: String
    ): NetworkCall<Void>

    @f_2("/users/me/servers/{serverId}/cameras/{cameraId}/channels")
    fun getNotificationChannels(
        @s_2("serverId") serverId: String,
        @s_2("cameraId") cameraId: Int
    ): NetworkCall<NotificationChannels>

    @p_2("/users/me/servers/{serverId}/cameras/{cameraId}/channels")
    fun setNotificationChannels(
        @s_2("serverId") serverId: String,
        @s_2("cameraId") cameraId: Int,
        @t_2("value") value: String
    ): NetworkCall<Void>

    /**
     * agree=false is fixed in the path, and the accept flag is sent as a separate parameter.
     */
    @o("/users/me/special_offers/{offer}/accept?agree=false")
    fun respondSpecialOffers(
        @s_2("offer") offer: String,
        @t_2("accept") accept: Boolean
    ): NetworkCall<Void>

    /**
     * For this one-segment path, Api4RequestInterceptor names the session parameter "session".
     */
    @f_2("/shared_clips")
    fun getSharedEvents(): NetworkCall<List<SharedEvent>>

    /**
     * This uses the same path as getSharedEvents, so the session parameter is also "session".
     */
    @o("/shared_clips")
    fun shareEvent(
        @t_2("event_id") eventId: String,
        @t_2("name") name: String?,
        @t_2("description") description: String?
    ): NetworkCall<SharedEvent>

    /**
     * The last segment is the token, not "shared_clips", so this request gets "sessionId".
     */
    @f_2("/shared_clips/{token}")
    fun getSharedEvent(@s_2("token") token: String): NetworkCall<SharedEvent>

    /**
     * This path also ends in the token, so it gets "sessionId" even though it starts with
     * shared_clips.
     */
    @b_2("/shared_clips/{token}")
    fun unshareEvent(@s_2("token") token: String): NetworkCall<Void>

    /**
     * platform=android and use_fcm=true are fixed in the path; only the device id, app id and
     * token vary.
     */
    @p_2("/push_subscriptions?platform=android&use_fcm=true")
    fun subscribeForNotifications(
        @t_2("deviceId") deviceId: String,
        @t_2("appId") appId: String,
        @t_2("token") token: String
    ): NetworkCall<Void>

    /**
     * Removes by deviceId alone, the same id passed to subscribeForNotifications.
     */
    @b_2("/push_subscriptions")
    fun unsubscribeForNotifications(@t_2("deviceId") deviceId: String): NetworkCall<Void>

    @p_2("/fields")
    fun updateUserFields(@a_2 fields: Any): NetworkCall<Void>

    @p_2("/servers/{serverId}/cameras/{cameraId}/sound/mute")
    fun muteCameraMicrophone(
        @s_2("serverId") serverId: String,
        @s_2("cameraId") cameraId: Int,
        @t_2("value") value: Boolean
    ): NetworkCall<Void>

    @p_2("/users/me/servers/{serverId}/cameras/{cameraId}/services/event_clips")
    fun enableVideoPreviewForCamera(
        @s_2("serverId") serverId: String,
        @s_2("cameraId") cameraId: Int,
        @a_2 value: EnableVideoPreviewForCameraRequest
    ): NetworkCall<Void>

    @p_2("/users/me/event_clips/mode")
    fun enableVideoPreviewGlobally(
        @t_2("value") value: Boolean
    ): NetworkCall<Void>

    /**
     * value=true is fixed in the path and seconds sets the period.
     * stopImitateCameraOfflineTemporary uses the same path without the query.
     */
    @p_2("/users/me/servers/{serverId}/cameras/{cameraId}/online/tmp_off?value=true")
    fun imitateCameraOfflineTemporary(
        @s_2("serverId") serverId: String,
        @s_2("cameraId") cameraId: Int,
        @t_2("seconds") period: Int
    ): NetworkCall<Void>

    /**
     * This is the server-wide form of the camera call above and is cancelled through
     * stopImitateServerOfflineTemporary.
     */
    @p_2("/users/me/servers/{serverId}/online/tmp_off?value=true")
    fun imitateServerOfflineTemporary(
        @s_2("serverId") serverId: String,
        @t_2("seconds") period: Int
    ): NetworkCall<Void>

    @p_2("/users/me/servers/{serverId}/cameras/{cameraId}/online/mode")
    fun imitateCameraOnlineMode(
        @s_2("serverId") serverId: String,
        @s_2("cameraId") cameraId: Int,
        @t_2("value") value: String
    ): NetworkCall<Void>

    @p_2("/users/me/servers/{serverId}/online/mode")
    fun imitateServerOnlineMode(
        @s_2("serverId") serverId: String,
        @t_2("value") value: String
    ): NetworkCall<Void>

    @b_2("/users/me/servers/{serverId}/cameras/{cameraId}/online/tmp_off")
    fun stopImitateCameraOfflineTemporary(
        @s_2("serverId") serverId: String,
        @s_2("cameraId") cameraId: Int
    ): NetworkCall<Void>

    @b_2("/users/me/servers/{serverId}/online/tmp_off")
    fun stopImitateServerOfflineTemporary(
        @s_2("serverId") serverId: String
    ): NetworkCall<Void>

    @p_2("/users/me/servers/{serverId}/alerts/mode")
    fun setAlertsModeForServer(@s_2("serverId") serverId: String, @t_2("value") value: String): NetworkCall<Void>

    @b_2("/users/me/servers/{serverId}/alerts/tmp_muted")
    fun removeTemporaryAlertsMuteForServer(@s_2("serverId") serverId: String): NetworkCall<Void>

    /**
     * value=true is fixed and seconds is the mute period. removeTemporaryAlertsMuteGlobally uses
     * the same path without the query.
     */
    @p_2("/alerts/tmp_muted?value=true")
    fun muteAlertsTemporaryGlobally(@t_2("seconds") period: Int): NetworkCall<Void>

    /**
     * seconds is the mute period for this server; removeTemporaryAlertsMuteForServer uses the same
     * path without the query.
     */
    @p_2("/users/me/servers/{serverId}/alerts/tmp_muted?value=true")
    fun muteAlertsTemporaryForServer(@s_2("serverId") serverId: String, @t_2("seconds") period: Int): NetworkCall<Void>

    @b_2("/alerts/tmp_muted")
    fun removeTemporaryAlertsMuteGlobally(): NetworkCall<Void>

    @p_2("/users/me/servers/{serverId}/cameras/{cameraId}/alerts/mode")
    fun setAlertsModeForCamera(
        @s_2("serverId") serverId: String,
        @s_2("cameraId") cameraId: Int,
        @t_2("value") value: String
    ): NetworkCall<Void>

    @b_2("/users/me/servers/{serverId}/cameras/{cameraId}/alerts/tmp_muted")
    fun removeTemporaryAlertsMuteForCamera(@s_2("serverId") serverId: String, @s_2("cameraId") cameraId: Int): NetworkCall<Void>

    /**
     * seconds is the mute period for this camera; removeTemporaryAlertsMuteForCamera uses the same
     * path without the query.
     */
    @p_2("/users/me/servers/{serverId}/cameras/{cameraId}/alerts/tmp_muted?value=true")
    fun muteAlertsTemporaryForCamera(
        @s_2("serverId") serverId: String,
        @s_2("cameraId") cameraId: Int,
        @t_2("seconds") period: Int
    ): NetworkCall<Void>
}
