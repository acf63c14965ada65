/*
 * Declares the v5 cloud endpoints as a Retrofit interface. Services built through
 * ZentarixNetworkSdk get the SDK's call adapter, which turns each method into a NetworkCall, and
 * Gson decodes the bodies with the SDK's type adapters. Several endpoints are declared twice: one
 * version decodes to a model type, the other keeps raw JsonObject results so a projection can
 * return only some fields. Several plugin calls share the same INVOKE path and differ only in the
 * request body.
 */
package com.zentarix.sdk.network.service.v5.api

import com.google.gson.JsonObject
import com.zentarix.sdk.network.data.v5.ArchiveCalendarMonth
import com.zentarix.sdk.network.data.v5.ArchiveDateRangeResponse
import com.zentarix.sdk.network.data.v5.ArchiveExportRequest
import com.zentarix.sdk.network.data.v5.ArchiveRecordsList
import com.zentarix.sdk.network.data.v5.AttachmentToken
import com.zentarix.sdk.network.data.v5.AuthCodeSentResponse
import com.zentarix.sdk.network.data.v5.BatchRequestItem
import com.zentarix.sdk.network.data.v5.BatchRequestResponse
import com.zentarix.sdk.network.data.v5.Camera
import com.zentarix.sdk.network.data.v5.CameraIdRequest
import com.zentarix.sdk.network.data.v5.CameraLayout
import com.zentarix.sdk.network.data.v5.CameraListRequest
import com.zentarix.sdk.network.data.v5.ConnectServerToWifiRequest
import com.zentarix.sdk.network.data.v5.CreateCameraLayoutRequest
import com.zentarix.sdk.network.data.v5.CreateServerRequest
import com.zentarix.sdk.network.data.v5.DeleteUserRequest
import com.zentarix.sdk.network.data.v5.DeviceModel
import com.zentarix.sdk.network.data.v5.EmbeddedVendor
import com.zentarix.sdk.network.data.v5.EventTypesRequest
import com.zentarix.sdk.network.data.v5.EventsFilter
import com.zentarix.sdk.network.data.v5.ExportedRecord
import com.zentarix.sdk.network.data.v5.ExportedRecordListRequest
import com.zentarix.sdk.network.data.v5.FindServersRequest
import com.zentarix.sdk.network.data.v5.Folder
import com.zentarix.sdk.network.data.v5.FolderList
import com.zentarix.sdk.network.data.v5.GenericVendor
import com.zentarix.sdk.network.data.v5.GenericVendorRequestBody
import com.zentarix.sdk.network.data.v5.GetArchiveCalendarRequest
import com.zentarix.sdk.network.data.v5.GetArchiveCalendarRequestDateRange
import com.zentarix.sdk.network.data.v5.GetAttachmentQrCodeRequest
import com.zentarix.sdk.network.data.v5.GetCameraLayoutsRequest
import com.zentarix.sdk.network.data.v5.GetCameraPermissionsRequest
import com.zentarix.sdk.network.data.v5.GetUserIdByLoginRequest
import com.zentarix.sdk.network.data.v5.ImageQuality
import com.zentarix.sdk.network.data.v5.IrLed
import com.zentarix.sdk.network.data.v5.Led
import com.zentarix.sdk.network.data.v5.LivePreviewChannel
import com.zentarix.sdk.network.data.v5.MotionDetector
import com.zentarix.sdk.network.data.v5.PermissionGrant
import com.zentarix.sdk.network.data.v5.PluginDisableRequest
import com.zentarix.sdk.network.data.v5.PluginGetRequest
import com.zentarix.sdk.network.data.v5.PluginUpdateRequest
import com.zentarix.sdk.network.data.v5.PollBatchResponse
import com.zentarix.sdk.network.data.v5.Projection
import com.zentarix.sdk.network.data.v5.PtzOptionsRequestBody
import com.zentarix.sdk.network.data.v5.PushSubscription
import com.zentarix.sdk.network.data.v5.PushSubscriptionRequest
import com.zentarix.sdk.network.data.v5.PushToTalkRequest
import com.zentarix.sdk.network.data.v5.RecognizeDeviceModelRequest
import com.zentarix.sdk.network.data.v5.Server
import com.zentarix.sdk.network.data.v5.SoundDetector
import com.zentarix.sdk.network.data.v5.StreamingFormat
import com.zentarix.sdk.network.data.v5.TimeInterval
import com.zentarix.sdk.network.data.v5.UpdateCameraConfigRequest
import com.zentarix.sdk.network.data.v5.UpdateCameraConfigResponse
import com.zentarix.sdk.network.data.v5.UpdateCameraLayoutRequest
import com.zentarix.sdk.network.data.v5.UpdateServerSoftwareRequest
import com.zentarix.sdk.network.data.v5.UserFeedback
import com.zentarix.sdk.network.data.v5.VideoUrl
import com.zentarix.sdk.network.data.v5.WifiAccessPointList
import com.zentarix.sdk.network.data.v5.auth.AccessTokenScope
import com.zentarix.sdk.network.data.v5.auth.CreateTwoFaMethodRequest
import com.zentarix.sdk.network.data.v5.facedetection.CreateFaceEventsSubscriptionRequest
import com.zentarix.sdk.network.data.v5.facedetection.FaceEventList
import com.zentarix.sdk.network.data.v5.facedetection.FaceEventsSubscription
import com.zentarix.sdk.network.data.v5.facedetection.FaceGallery
import com.zentarix.sdk.network.data.v5.facedetection.FindFaceEventsRequest
import com.zentarix.sdk.network.data.v5.facedetection.FindFaceEventsSubscriptionRequest
import com.zentarix.sdk.network.data.v5.facedetection.FindFaceGalleriesRequest
import com.zentarix.sdk.network.data.v5.notificationsettings.FindOneNotificationSettingsRequestBody
import com.zentarix.sdk.network.data.v5.notificationsettings.NotificationSettings
import com.zentarix.sdk.network.data.v5.notificationsettings.NotificationSettingsBody
import com.zentarix.sdk.network.data.v5.notificationsettings.NotificationSettingsList
import com.zentarix.sdk.network.data.v5.user.User
import com.zentarix.sdk.network.networkcall.NetworkCall
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The v5 cloud API of the token's api_host. As in the SDK's other v5 services, reading and finding
 * post a body to the object's path with an "op" (GET, FIND, CREATE, UPDATE...), a property is put
 * to its own path, and deleting uses DELETE.
 */
internal interface Api5ServiceBase {

    // cameras

    @POST("/cameras?op=FIND")
    fun getCameras(@Query("skip") skip: Int, @Query("limit") limit: Int): NetworkCall<List<Camera>>

    /**
     * This uses the same FIND endpoint as getCameras. The request travels in the body instead of
     * as skip/limit query values. Items stay JsonObject because a projection may leave out fields
     * the Camera model reads.
     */
    @POST("/cameras?op=FIND")
    fun getCamerasWithProjection(@Body request: CameraListRequest): NetworkCall<List<JsonObject>>

    @POST("/cameras/{cameraId}?op=GET")
    fun getCamera(@Path("cameraId") cameraId: String): NetworkCall<Camera>

    /**
     * This is the same GET op as getCamera. The projection body limits which fields come back.
     */
    @POST("/cameras/{cameraId}?op=GET")
    fun getCameraWithProjection(@Path("cameraId") cameraId: String, @Body projection: Projection): NetworkCall<JsonObject>

    /**
     * Uses the FIND_EMBEDDED op of the cameras collection and decodes each item to EmbeddedVendor.
     */
    @POST("/cameras?op=FIND_EMBEDDED")
    fun getEmbeddedCameraList(): NetworkCall<List<EmbeddedVendor>>

    /**
     * Void means only success or failure is reported; no body is decoded.
     */
    @DELETE("/cameras/{cameraId}")
    fun deleteCamera(@Path("cameraId") cameraId: String): NetworkCall<Void>

    @PUT("/cameras/{cameraId}/{property}")
    fun updateCameraProperty(
        @Path("cameraId") cameraId: String,
        @Path("property") property: String,
        @Body value: Map<String, @JvmSuppressWildcards Any>
    ): NetworkCall<Void>

    /**
     * Like updateCameraProperty, but the body can be any value Gson writes, such as a bare number
     * or string. Retrofit percent-encodes field, so a "/" in it does not add a path segment.
     */
    @PUT("/cameras/{cameraId}/{field}")
    fun configureCameraField(
        @Path("cameraId") cameraId: String,
        @Path("field") field: String,
        @Body value: Any
    ): NetworkCall<Void>

    /**
     * Posts the changed config keys inside UpdateCameraConfigRequest. The answer is decoded to
     * UpdateCameraConfigResponse.
     */
    @POST("/cameras/{cameraId}/config?op=UPDATE")
    fun updateCameraConfig(@Path("cameraId") cameraId: String, @Body request: UpdateCameraConfigRequest): NetworkCall<UpdateCameraConfigResponse>

    /**
     * Sends one PTZ command; the direction and the other options travel in the body.
     */
    @POST("/cameras/{cameraId}/ptz?op=INVOKE")
    fun invokePtz(@Path("cameraId") cameraId: String, @Body options: PtzOptionsRequestBody): NetworkCall<Void>

    /**
     * The user goes in the query string, while the permission filter stays in the body.
     */
    @POST("/permissions?op=FIND")
    fun getCameraPermissions(@Body request: GetCameraPermissionsRequest, @Query("user") user: String): NetworkCall<List<PermissionGrant>>

    /**
     * All share arguments are query parameters, so the POST body is empty.
     */
    @POST("/cameras/{cameraId}?op=SHARE")
    fun shareCamera(
        @Path("cameraId") cameraId: String,
        @Query("grantee_type") granteeType: String,
        @Query("grantee_id") granteeId: String,
        @Query("permission") permission: String
    ): NetworkCall<Void>

    /**
     * The flat string map is written as a JSON object.
     */
    @POST("/cameras/{cameraId}/test_push?op=SEND")
    fun sendTestPushNotification(@Path("cameraId") cameraId: String, @Body body: Map<String, String>): NetworkCall<Void>

    // plugins of a camera

    @POST("/cameras/{cameraId}/plugins?op=INVOKE")
    fun updatePluginValues(@Path("cameraId") cameraId: String, @Body request: PluginUpdateRequest): NetworkCall<Void>

    /**
     * Same path and op as updatePluginValues and getMotionDetectorPlugin. The body, for example
     * MotionDetectorPluginDisableRequest, decides what the INVOKE does.
     */
    @POST("/cameras/{cameraId}/plugins?op=INVOKE")
    fun disablePlugin(@Path("cameraId") cameraId: String, @Body request: PluginDisableRequest): NetworkCall<Void>

    /**
     * The motion detector is read through INVOKE with a PluginGetRequest body. The other plugin
     * reads below use plain GET paths instead.
     */
    @POST("/cameras/{cameraId}/plugins?op=INVOKE")
    fun getMotionDetectorPlugin(@Path("cameraId") cameraId: String, @Body request: PluginGetRequest): NetworkCall<MotionDetector>

    /**
     * Plain GET of one plugin, named in the path.
     */
    @GET("/cameras/{cameraId}/plugins/ir_led")
    fun getIrLedPlugin(@Path("cameraId") cameraId: String): NetworkCall<IrLed>

    /**
     * Plain GET of the LED switch plugin, decoded to Led.
     */
    @GET("/cameras/{cameraId}/plugins/led_switch")
    fun getLedPlugin(@Path("cameraId") cameraId: String): NetworkCall<Led>

    /**
     * The answer is decoded to a single Int.
     */
    @GET("/cameras/{cameraId}/plugins/mic_sensitivity")
    fun getMicrophoneSensitivityPlugin(@Path("cameraId") cameraId: String): NetworkCall<Int>

    /**
     * Plain GET of the sound detector plugin, decoded to SoundDetector.
     */
    @GET("/cameras/{cameraId}/plugins/sound_detector")
    fun getSoundDetectorPlugin(@Path("cameraId") cameraId: String): NetworkCall<SoundDetector>

    // streams and archive

    @GET("/cameras/{cameraId}/archive_stream")
    fun getArchiveStream(
        @Path("cameraId") cameraId: String,
        @Query("start") startTime: Long,
        @Query("end") endTime: Long?,
        @Query("speed") speed: Int,
        @Query("q") imageQuality: Int,
        @Query("vcodec") videoCodecs: String,
        @Query("acodec") audioCodecs: String
    ): NetworkCall<ResponseBody>

    /**
     * Retrofit converts query values with toString. StreamingFormat.DEFAULT therefore sends an
     * empty "format=" value, while a null format, like a null codec list, leaves that parameter
     * out.
     */
    @GET("/cameras/{cameraId}/live_stream")
    fun getLiveStreamUrl(
        @Path("cameraId") cameraId: String,
        @Query("q") imageQuality: ImageQuality,
        @Query("vcodec") videoCodecs: String?,
        @Query("acodec") audioCodecs: String?,
        @Query("format") format: StreamingFormat?
    ): NetworkCall<VideoUrl>

    /**
     * The Float is sent in Kotlin's decimal form, e.g. "1.0" for one frame a second.
     */
    @GET("/cameras/{cameraId}/live_preview_stream")
    fun streamLivePreview(
        @Path("cameraId") cameraId: String,
        @Query("fps") framesRate: Float,
        @Query("q") imageQuality: Int
    ): NetworkCall<LivePreviewChannel>

    /**
     * Starts a push-to-talk session. The answer is the same LivePreviewChannel type as the preview
     * stream.
     */
    @POST("/cameras/{cameraId}/push_to_talk?op=START")
    fun startVoiceMessage(@Path("cameraId") cameraId: String, @Body request: PushToTalkRequest): NetworkCall<LivePreviewChannel>

    /**
     * The interval goes in the body. The list passes through the ArchiveRecordListDeserializer
     * registered in defaultGson.
     */
    @POST("/cameras/{cameraId}/archive_records?op=FIND")
    fun getArchiveRecords(@Path("cameraId") cameraId: String, @Body interval: TimeInterval): NetworkCall<ArchiveRecordsList>

    /**
     * The GET op answers with a single month. The FIND op below covers a date range.
     */
    @POST("/cameras/{cameraId}/archive_calendar?op=GET")
    fun getArchiveCalendar(@Path("cameraId") cameraId: String, @Body request: GetArchiveCalendarRequest): NetworkCall<ArchiveCalendarMonth>

    /**
     * The FIND variant of the calendar, decoded to ArchiveDateRangeResponse.
     */
    @POST("/cameras/{cameraId}/archive_calendar?op=FIND")
    fun getArchiveCalendarForDateRange(
        @Path("cameraId") cameraId: String,
        @Body request: GetArchiveCalendarRequestDateRange
    ): NetworkCall<ArchiveDateRangeResponse>

    /**
     * Creates an export of the camera's archive and returns the new ExportedRecord.
     */
    @POST("/cameras/{cameraId}/exports?op=CREATE")
    fun exportArchive(@Path("cameraId") cameraId: String, @Body request: ArchiveExportRequest): NetworkCall<ExportedRecord>

    /**
     * Exports are listed at the top level rather than under a camera; the filter is the body.
     */
    @POST("/exports?op=FIND")
    fun getExportedRecordsList(@Body request: ExportedRecordListRequest): NetworkCall<List<ExportedRecord>>

    /**
     * Reads one export by its id.
     */
    @POST("/exports/{exportId}?op=GET")
    fun getArchiveExportRecord(@Path("exportId") exportRecordId: String): NetworkCall<ExportedRecord>

    /**
     * Removes one export by its id.
     */
    @DELETE("/exports/{exportId}")
    fun deleteExportedRecord(@Path("exportId") exportRecordId: String): NetworkCall<Void>

    // events

    @POST("/events?op=FIND")
    fun getEvents(@Body filter: EventsFilter): NetworkCall<List<JsonObject>>

    /**
     * Event types come back as raw JsonObject items, filtered by the fields of EventTypesRequest.
     */
    @POST("/event_types?op=FIND")
    fun getEventTypes(@Body request: EventTypesRequest): NetworkCall<List<JsonObject>>

    // layouts and folders

    @POST("/camera_layouts?op=CREATE")
    fun createCameraLayout(@Body request: CreateCameraLayoutRequest): NetworkCall<CameraLayout>

    /**
     * Finds layouts matching the body's filter.
     */
    @POST("/camera_layouts?op=FIND")
    fun getCameraLayouts(@Body request: GetCameraLayoutsRequest): NetworkCall<List<CameraLayout>>

    /**
     * UPDATE answers with the layout decoded to CameraLayout.
     */
    @POST("/camera_layouts/{layoutId}?op=UPDATE")
    fun updateCameraLayout(@Path("layoutId") layoutId: String, @Body request: UpdateCameraLayoutRequest): NetworkCall<CameraLayout>

    /**
     * Deletes one layout by its id.
     */
    @DELETE("/camera_layouts/{layoutId}")
    fun deleteCameraLayout(@Path("layoutId") layoutId: String): NetworkCall<Void>

    /**
     * Bodiless FIND, so Retrofit posts an empty body.
     */
    @POST("/folders?op=FIND")
    fun getFolders(): NetworkCall<FolderList>

    /**
     * Reads one folder by its id.
     */
    @POST("/folders/{folderId}?op=GET")
    fun getFolder(@Path("folderId") folderId: String): NetworkCall<Folder>

    /**
     * Removes a child given by its type and id. Retrofit percent-encodes each path value.
     */
    @DELETE("/folders/{folderId}/{childType}/{childId}")
    fun deleteChildFromFolder(
        @Path("folderId") folderId: String,
        @Path("childType") childType: String,
        @Path("childId") childId: String
    ): NetworkCall<Void>

    // servers

    @POST("/servers?op=CREATE")
    fun createServer(@Body request: CreateServerRequest): NetworkCall<AttachmentToken>

    /**
     * Same endpoint as getServerListWithProjection, but each item is decoded to Server.
     */
    @POST("/servers?op=FIND")
    fun getServerList(@Body request: FindServersRequest): NetworkCall<List<Server>>

    /**
     * Items stay JsonObject so projected answers need not match the Server model.
     */
    @POST("/servers?op=FIND")
    fun getServerListWithProjection(@Body request: FindServersRequest): NetworkCall<List<JsonObject>>

    /**
     * Reads one server by id with an empty POST body.
     */
    @POST("/servers/{serverId}?op=GET")
    fun getServer(@Path("serverId") serverId: String): NetworkCall<Server>

    /**
     * Same GET op as getServer, limited to the projected fields.
     */
    @POST("/servers/{serverId}?op=GET")
    fun getServerWithProjection(@Path("serverId") serverId: String, @Body projection: Projection): NetworkCall<JsonObject>

    /**
     * Deletes one server by its id.
     */
    @DELETE("/servers/{serverId}")
    fun deleteServer(@Path("serverId") serverId: String): NetworkCall<Void>

    /**
     * Bodiless FIND of the Wi-Fi networks a server reports.
     */
    @POST("/servers/{serverId}/wifi_networks?op=FIND")
    fun getServerWifiNetworks(@Path("serverId") serverId: String): NetworkCall<WifiAccessPointList>

    /**
     * The SSID and password travel in the JSON body, not in the URL.
     */
    @POST("/servers/{serverId}/wifi_networks?op=CONNECT")
    fun connectServerToWifi(@Path("serverId") serverId: String, @Body request: ConnectServerToWifiRequest): NetworkCall<Void>

    /**
     * The update details travel in UpdateServerSoftwareRequest.
     */
    @POST("/servers/{serverId}/software?op=UPDATE")
    fun updateServerSoftware(@Path("serverId") serverId: String, @Body request: UpdateServerSoftwareRequest): NetworkCall<Void>

    /**
     * Reads an attachment token of the kind createServer answers with.
     */
    @POST("/attachment_tokens/{tokenId}?op=GET")
    fun getAttachmentToken(@Path("tokenId") id: String): NetworkCall<AttachmentToken>

    /**
     * The QR code comes back as a raw ResponseBody that Gson does not decode.
     */
    @POST("/attachment_tokens/{tokenId}/qr_code?op=GET")
    fun getAttachmentQrCode(@Path("tokenId") id: String, @Body request: GetAttachmentQrCodeRequest): NetworkCall<ResponseBody>

    /**
     * The Boolean is sent as the literal "true" or "false".
     */
    @DELETE("/attachment_tokens/{tokenId}")
    fun deleteAttachmentToken(@Path("tokenId") id: String, @Query("fail_if_finished") failIfFinished: Boolean): NetworkCall<Void>

    /**
     * The device data is posted in the body and the match is decoded to DeviceModel.
     */
    @POST("/device_models?op=RECOGNIZE")
    fun recognizeDeviceModel(@Body request: RecognizeDeviceModelRequest): NetworkCall<DeviceModel>

    /**
     * The filter goes in the body and the answer is decoded to a list of GenericVendor.
     */
    @POST("/vendors?op=FIND")
    fun getGenericVendorList(@Body request: GenericVendorRequestBody): NetworkCall<List<GenericVendor>>

    // users, tokens, permissions

    @POST("/users/{userId}?op=GET")
    fun getUser(@Path("userId") uid: Long): NetworkCall<User>

    /**
     * Overload of getUser that finds the user through FIND with a login in the body, instead of
     * GET by numeric id.
     */
    @POST("/users?op=FIND")
    fun getUser(@Body request: GetUserIdByLoginRequest): NetworkCall<User>

    /**
     * Same GET as getUser by id, limited to the projected fields.
     */
    @POST("/users/{userId}?op=GET")
    fun getUserWithProjection(@Path("userId") uid: Long, @Body projection: Projection): NetworkCall<JsonObject>

    /**
     * Deleting a user is a POST with op=DELETE rather than an HTTP DELETE, so the body can carry
     * DeleteUserRequest.
     */
    @POST("/users/{userId}?op=DELETE")
    fun deleteUser(@Path("userId") uid: Long, @Body request: DeleteUserRequest): NetworkCall<Unit>

    /**
     * Posts the feedback as the JSON body.
     */
    @POST("/users/feedback?op=SEND")
    fun sendFeedback(@Body feedback: UserFeedback): NetworkCall<Void>

    /**
     * The answer is decoded to AuthCodeSentResponse.
     */
    @POST("/two_factor_methods?op=CREATE")
    fun createAuthCode(@Body request: CreateTwoFaMethodRequest): NetworkCall<AuthCodeSentResponse>

    /**
     * Reads the scope of the token with the given id.
     */
    @POST("/access_tokens/{id}?op=GET")
    fun getAccessToken(@Path("id") accessTokenId: String): NetworkCall<AccessTokenScope>

    /**
     * Revoking is an HTTP DELETE on the token's id.
     */
    @DELETE("/access_tokens/{id}")
    fun revokeAccessToken(@Path("id") accessTokenId: String): NetworkCall<Void>

    /**
     * Reads one permission grant by id.
     */
    @POST("/permissions/{permissionId}?op=GET")
    fun getPermission(@Path("permissionId") permissionId: String): NetworkCall<PermissionGrant>

    /**
     * Removes one permission grant by id.
     */
    @DELETE("/permissions/{permissionId}")
    fun deletePermission(@Path("permissionId") permissionId: String): NetworkCall<Void>

    // notifications

    @POST("/notification_settings?op=FIND")
    fun getNotificationSettings(): NetworkCall<NotificationSettingsList>

    /**
     * Overload using op=GET with a camera id in the body. It returns one settings object, where
     * the bodiless FIND returns the list.
     */
    @POST("/notification_settings?op=GET")
    fun getNotificationSettings(@Body request: CameraIdRequest): NetworkCall<NotificationSettings>

    /**
     * FIND with a projection body; items stay raw JsonObject.
     */
    @POST("/notification_settings?op=FIND")
    fun getNotificationSettingsWithProjection(@Body projection: Projection): NetworkCall<List<JsonObject>>

    /**
     * GET of a single settings object, selected and projected by the body.
     */
    @POST("/notification_settings?op=GET")
    fun getOneNotificationSettingsWithProjection(@Body request: FindOneNotificationSettingsRequestBody): NetworkCall<JsonObject>

    /**
     * Sends a full NotificationSettings object.
     */
    @POST("/notification_settings?op=UPDATE")
    fun setNotificationSettings(@Body settings: NotificationSettings): NetworkCall<Void>

    /**
     * Same UPDATE as the overload above; only the body type Gson writes differs.
     */
    @POST("/notification_settings?op=UPDATE")
    fun setNotificationSettings(@Body settings: NotificationSettingsBody): NetworkCall<Void>

    /**
     * The answer is decoded to the created PushSubscription.
     */
    @POST("/push_subscriptions?op=CREATE")
    fun subscribeToPushNotifications(@Body request: PushSubscriptionRequest): NetworkCall<PushSubscription>

    /**
     * Deletes a push subscription by its id.
     */
    @DELETE("/push_subscriptions/{subscriptionId}")
    fun unsubscribeFromPushNotifications(@Path("subscriptionId") subscriptionId: String): NetworkCall<Void>

    // faces

    @POST("/face_events?op=FIND")
    fun getFaceEvents(@Body request: FindFaceEventsRequest): NetworkCall<FaceEventList>

    /**
     * The filter goes in the body; each gallery is decoded to FaceGallery.
     */
    @POST("/face_galleries?op=FIND")
    fun getFaceGalleries(@Body request: FindFaceGalleriesRequest): NetworkCall<List<FaceGallery>>

    /**
     * The answer is decoded to the created FaceEventsSubscription.
     */
    @POST("/face_event_subscriptions?op=CREATE")
    fun createFaceEventsSubscription(@Body request: CreateFaceEventsSubscriptionRequest): NetworkCall<FaceEventsSubscription>

    /**
     * Finds face event subscriptions matching the body's filter.
     */
    @POST("/face_event_subscriptions?op=FIND")
    fun findFaceEventsSubscription(@Body request: FindFaceEventsSubscriptionRequest): NetworkCall<List<FaceEventsSubscription>>

    // batches

    @POST("/batch_requests?op=CREATE")
    fun createBatchRequest(@Body requests: List<BatchRequestItem>): NetworkCall<BatchRequestResponse>

    /**
     * Reads a batch request by its id; the answer is decoded to PollBatchResponse.
     */
    @POST("/batch_requests/{requestId}?op=GET")
    fun pollBatchRequest(@Path("requestId") requestId: String): NetworkCall<PollBatchResponse>
}
