/*
 * Wraps the version-5 HTTP API for one account. Most public methods turn their arguments into a
 * request body and return the NetworkCall from base, the JSON service interface, or from
 * binaryServiceBase for previews and clips, for the caller to run. Both interfaces target the
 * token's apiHost with authorization. ownerId and accessTokenId are fixed from the constructor's
 * token and fill the default user, subscriber and token arguments. Archive stream URLs are built
 * locally through Api5AuthorizationInterceptor, which reads the SDK's current token. Camera config
 * updates send a patch, then re-read the camera with growing delays until no patched key reports
 * SYNCING.
 */
package com.zentarix.sdk.network.service.v5

import com.zentarix.sdk.core.utils.toSeconds
import com.zentarix.sdk.core.utils.toSecondsAsDouble
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.error.ExceptionError
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v5.ArchiveCalendarMonth
import com.zentarix.sdk.network.data.v5.ArchiveDateRangeResponse
import com.zentarix.sdk.network.data.v5.ArchiveExportRequest
import com.zentarix.sdk.network.data.v5.BatchRequestItem
import com.zentarix.sdk.network.data.v5.CameraIdRequest
import com.zentarix.sdk.network.data.v5.CameraLayoutItem
import com.zentarix.sdk.network.data.v5.CameraListRequest
import com.zentarix.sdk.network.data.v5.CloudArchiveMode
import com.zentarix.sdk.network.data.v5.ConnectServerToWifiRequest
import com.zentarix.sdk.network.data.v5.CreateCameraLayoutRequest
import com.zentarix.sdk.network.data.v5.CreateServerRequest
import com.zentarix.sdk.network.data.v5.DeleteUserRequest
import com.zentarix.sdk.network.data.v5.DeviceIdType
import com.zentarix.sdk.network.data.v5.EventTypesRequest
import com.zentarix.sdk.network.data.v5.EventsFilter
import com.zentarix.sdk.network.data.v5.ExportedRecord
import com.zentarix.sdk.network.data.v5.ExportedRecordListRequest
import com.zentarix.sdk.network.data.v5.FindServersRequest
import com.zentarix.sdk.network.data.v5.GenericVendorRequestBody
import com.zentarix.sdk.network.data.v5.GetArchiveCalendarRequest
import com.zentarix.sdk.network.data.v5.GetArchiveCalendarRequestDateRange
import com.zentarix.sdk.network.data.v5.GetAttachmentQrCodeRequest
import com.zentarix.sdk.network.data.v5.GetCameraLayoutsRequest
import com.zentarix.sdk.network.data.v5.GetCameraPermissionsRequest
import com.zentarix.sdk.network.data.v5.GetUserIdByLoginRequest
import com.zentarix.sdk.network.data.v5.ImageQuality
import com.zentarix.sdk.network.data.v5.IrLed
import com.zentarix.sdk.network.data.v5.IrLedUpdateRequest
import com.zentarix.sdk.network.data.v5.Led
import com.zentarix.sdk.network.data.v5.LedPluginUpdateRequest
import com.zentarix.sdk.network.data.v5.MicrophoneSensitivityUpdateRequest
import com.zentarix.sdk.network.data.v5.MotionDetector
import com.zentarix.sdk.network.data.v5.MotionDetectorPluginDisableRequest
import com.zentarix.sdk.network.data.v5.MotionDetectorPluginRequest
import com.zentarix.sdk.network.data.v5.MotionDetectorUpdateRequest
import com.zentarix.sdk.network.data.v5.Projection
import com.zentarix.sdk.network.data.v5.PtzMoveDirection
import com.zentarix.sdk.network.data.v5.PtzOptionsRequestBody
import com.zentarix.sdk.network.data.v5.PushSubscriptionRequest
import com.zentarix.sdk.network.data.v5.PushToTalkMode
import com.zentarix.sdk.network.data.v5.PushToTalkRequest
import com.zentarix.sdk.network.data.v5.RecognizeDeviceModelRequest
import com.zentarix.sdk.network.data.v5.RecordingSchedule
import com.zentarix.sdk.network.data.v5.SoundDetector
import com.zentarix.sdk.network.data.v5.SoundDetectorPluginDisableRequest
import com.zentarix.sdk.network.data.v5.SoundDetectorUpdateRequest
import com.zentarix.sdk.network.data.v5.StreamingFormat
import com.zentarix.sdk.network.data.v5.TimeInterval
import com.zentarix.sdk.network.data.v5.UpdateCameraConfigRequest
import com.zentarix.sdk.network.data.v5.UpdateCameraConfigResponse
import com.zentarix.sdk.network.data.v5.UpdateCameraLayoutRequest
import com.zentarix.sdk.network.data.v5.UpdateServerSoftwareRequest
import com.zentarix.sdk.network.data.v5.UserFeedback
import com.zentarix.sdk.network.data.v5.VideoUrl
import com.zentarix.sdk.network.data.v5.WifiProtection
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.data.v5.auth.CreateTwoFaMethodRequest
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.data.v5.facedetection.CreateFaceEventsSubscriptionRequest
import com.zentarix.sdk.network.data.v5.facedetection.FaceGalleryType
import com.zentarix.sdk.network.data.v5.facedetection.FindFaceEventsRequest
import com.zentarix.sdk.network.data.v5.facedetection.FindFaceEventsSubscriptionRequest
import com.zentarix.sdk.network.data.v5.facedetection.FindFaceGalleriesRequest
import com.zentarix.sdk.network.data.v5.notificationsettings.ChannelSwitches
import com.zentarix.sdk.network.data.v5.notificationsettings.EventTypeSwitches
import com.zentarix.sdk.network.data.v5.notificationsettings.FindOneNotificationSettingsRequestBody
import com.zentarix.sdk.network.data.v5.notificationsettings.NotificationSettings
import com.zentarix.sdk.network.data.v5.notificationsettings.NotificationSettingsBody
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.networkcall.NetworkCallState
import com.zentarix.sdk.network.networkcall.postError
import com.zentarix.sdk.network.networkcall.postPrepared
import com.zentarix.sdk.network.networkcall.postValue
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.network.service.v5.api.Api5AuthorizationInterceptor
import com.zentarix.sdk.network.service.v5.api.Api5ServiceBase
import com.zentarix.sdk.network.service.v5.api.binary.Api5BinaryServiceBase
import com.zentarix.sdk.network.utils.getDeclaredFieldNamesWithRegardToSerializedName
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * The accessToken parameter is read only during construction, for the owner id, token id and API
 * host; later requests get their token through the SDK.
 */
class Api5Service(private val zentarixNetworkSdk: ZentarixNetworkSdk, accessToken: AccessToken, private val log: Logger) {

    /**
     * Captured once, so after the SDK refreshes or swaps its token, the default user and
     * subscriber arguments still use this id.
     */
    private val ownerId = accessToken.ownerId
    /**
     * Default id for getAccessToken and revokeAccessToken; it is not updated when the SDK's token
     * changes.
     */
    private val accessTokenId = accessToken.id
    /**
     * A lambda rather than a stored value, so each call reads the SDK's token at that moment, for
     * example the refreshed one after runWithFreshAccessToken.
     */
    private val accessTokenProvider = { zentarixNetworkSdk.accessToken }
    /**
     * Used only by getArchiveStreamUrl to adapt a request into a URL; base and binaryServiceBase
     * get their authorization from the service builder.
     */
    private val baseInterceptor = Api5AuthorizationInterceptor(zentarixNetworkSdk.isRequestSigningEnabled, accessTokenProvider)

    /**
     * JSON endpoint interface; most public methods delegate to it.
     */
    private val base = zentarixNetworkSdk.serviceBuilder(accessToken.apiHost)
        .withAuthorization()
        .build(Api5ServiceBase::class.java)

    /**
     * Same host and authorization as base, but built with buildBinary; it serves previews, the
     * simple preview and video clips.
     */
    private val binaryServiceBase = zentarixNetworkSdk.serviceBuilder(accessToken.apiHost)
        .withAuthorization()
        .buildBinary(Api5BinaryServiceBase::class.java)

    /**
     * The defaults here are repeated in enqueueArchiveStreamUrl, and doGetUrl always passes every
     * argument, so only direct callers would fall back to these values.
     */
    private fun getArchiveStreamUrl(cameraId: String,
                    startTime: Date,
                    endTime: Date? = null,
                    speed: Int = 1,
                    imageQuality: ImageQuality = ImageQuality.HIGH,
                    videoCodecs: String = "h264",
                    audioCodecs: String = "mp3"): String {

        // Times go as epoch milliseconds, and an open-ended stream sends null for the end. Only
        // the request is taken from the call; no response is read.
        val request = base.getArchiveStream(cameraId, startTime.time, endTime?.time, speed, imageQuality.value, videoCodecs, audioCodecs).request()

        // The adapted request's URL is the result, so whatever the interceptor adds travels inside
        // the URL string handed to the player.
        return baseInterceptor.adapt(request).url.toString()
    }

    /**
     * Sends a one-entry map as the body, keyed by propertyToUpdateFieldName. For example,
     * setUpsideDown(id, true) gives property "upside_down" with body {"value": true}, and
     * setCloudArchiveMode uses the key "mode" instead.
     */
    private fun updateCameraProperty(cameraId: String,
                                          value: Any,
                                          cameraPropertyName: String,
                                          propertyToUpdateFieldName: String = "value"): NetworkCall<Void> =
            base.updateCameraProperty(cameraId, cameraPropertyName, mapOf(propertyToUpdateFieldName to value))

    // Polls the camera config until none of the requested keys is syncing, doubling the delay up to periodMax
    internal suspend fun waitForCameraConfigToSync(
            cameraId: String,
            keys: Set<String>,
            initialPeriod: Long,
            periodMax: Long
    ): Map<String, CameraConfig> {
        // Starts at initialPeriod and doubles after each pass that still finds a syncing key.
        var period = initialPeriod
        // Asks only for the patched config entries. For keys {"a", "b"} the projection is
        // {"config": {"a": 1, "b": 1}}.
        val projection = mapOf("config" to keys.associate { it to 1 })
        // The first read happens before any delay, so a config that has already settled returns
        // without waiting.
        var result = getRawCamera(cameraId, projection).executeAsync()
        // There is no retry limit here; the listener overload bounds the loop with withTimeout,
        // and suspend callers can cancel it.
        while (true) {
            // A missing config object becomes an empty map. Entries for keys that were not
            // requested are dropped, and requested keys absent from the response are simply not in
            // the result.
            val cameraConfig = ZentarixNetworkSdk.defaultGson.fromJson(result!!, ConfigCameraSlice::class.java).config.orEmpty().filterKeys { it in keys }
            // If no requested key came back, the map is empty, none() is true, and an empty map is
            // returned at once. A null entry makes requireNotNull throw IllegalArgumentException.
            if (cameraConfig.values.none { requireNotNull(it).state == CameraConfigState.SYNCING }) {
                return cameraConfig
            }
            // delay suspends rather than blocking, so cancellation or timeout can stop the poll
            // between reads.
            delay(period)
            // With initialPeriod 500 and periodMax 4000, the waits run 500, 1000, 2000, 4000, 4000
            // and so on.
            period = minOf(period * 2, periodMax)
            result = getRawCamera(cameraId, projection).executeAsync()
        }
    }

    /**
     * Generic field setter used by configureCameraRecordingSchedule, which sends field
     * "recording_schedule" with value {"schedule": schedule}.
     */
    private fun configureCameraField(camId: String, fieldName: String, value: Any): NetworkCall<Void> {
        return base.configureCameraField(camId, fieldName, value)
    }

    fun configureCameraRecordingSchedule(camId: String, schedule: RecordingSchedule)
            = configureCameraField(camId, "recording_schedule", mapOf("schedule" to schedule))

    /**
     * protection defaults to null and is passed as is in ConnectServerToWifiRequest.
     */
    @JvmOverloads
    fun connectServerToWifi(serverId: String, ssid: String, password: String, protection: WifiProtection? = null) =
            base.connectServerToWifi(serverId, ConnectServerToWifiRequest(ssid, password, protection))

    /**
     * Builds a CreateTwoFaMethodRequest and sends it through base.createAuthCode; type defaults to
     * "email".
     */
    fun createAuthMethod(value: String, type: String = "email") =
            base.createAuthCode(CreateTwoFaMethodRequest(value, type))

    /**
     * The list is sent unchanged; pollBatchRequest takes the id of a created batch to check on it
     * later.
     */
    fun createBatchRequest(requests: List<BatchRequestItem>) = base.createBatchRequest(requests)

    /**
     * Passing no user sends null in CreateCameraLayoutRequest.
     */
    @JvmOverloads
    fun createCameraLayout(name: String, columns: Int, rows: Int, user: String? = null) =
            base.createCameraLayout(CreateCameraLayoutRequest(name, columns, rows, user))

    /**
     * The subscriber is always this account's ownerId as a string; only the gallery is chosen by
     * the caller.
     */
    fun createFaceEventsSubscription(
            faceGalleryId: String
    ) = base.createFaceEventsSubscription(
            CreateFaceEventsSubscriptionRequest(
                    faceGalleryId = faceGalleryId,
                    subscriberId = ownerId.toString()
            )
    )

    /**
     * The owner is always ownerId; every other field beyond the name may be null.
     */
    @JvmOverloads
    fun createServer(name: String, deviceId: String? = null, deviceIdType: DeviceIdType? = null,
                     timezone: String? = null, attachmentTimeout: Int? = null) =
            base.createServer(CreateServerRequest(name, ownerId.toString(), deviceId, deviceIdType, timezone, attachmentTimeout))

    /**
     * failIfFinished defaults to false and is forwarded unchanged.
     */
    @JvmOverloads
    fun deleteAttachmentToken(id: String, failIfFinished: Boolean = false) = base.deleteAttachmentToken(id, failIfFinished)

    fun deleteCamera(cameraId: String) = base.deleteCamera(cameraId)

    /**
     * The child type is fixed to "camera", so only cameras are removed through this method.
     */
    fun deleteCameraFromFolder(folderId: String, cameraId: String) =
            base.deleteChildFromFolder(folderId, "camera", cameraId)

    fun deleteCameraLayout(layoutId: String) = base.deleteCameraLayout(layoutId)

    fun deleteExportedRecord(exportRecordId: String) = base.deleteExportedRecord(exportRecordId)

    fun deletePermission(permissionId: String) = base.deletePermission(permissionId)

    fun deleteServer(serverId: String) = base.deleteServer(serverId)

    /**
     * Without arguments, this targets the account the service was built for, with completely =
     * false.
     */
    @JvmOverloads
    fun deleteUser(uid: Long = ownerId, completely: Boolean = false): NetworkCall<Unit> {
        return base.deleteUser(uid, DeleteUserRequest(completely))
    }

    /**
     * Both disable methods use the same endpoint and differ only in the request object passed.
     */
    fun disableMotionDetectorPlugin(cameraId: String) = base.disablePlugin(cameraId, MotionDetectorPluginDisableRequest)

    fun disableSoundDetectorPlugin(cameraId: String) = base.disablePlugin(cameraId, SoundDetectorPluginDisableRequest)

    /**
     * Defaults to the token id captured at construction, not the SDK's current token.
     */
    @JvmOverloads
    fun getAccessToken(accessTokenId: String = this.accessTokenId) = base.getAccessToken(accessTokenId)

    /**
     * year and monthIndex are placed into GetArchiveCalendarRequest unchanged, with no range check
     * here.
     */
    @JvmOverloads
    fun getArchiveCalendar(
            cameraId: String,
            year: Int,
            monthIndex: Int,
            timezone: String? = null
    ): NetworkCall<ArchiveCalendarMonth> = base.getArchiveCalendar(
            cameraId,
            GetArchiveCalendarRequest(year, monthIndex, timezone)
    )

    /**
     * The dates are sent as formatted day strings; timezone is only forwarded and does not affect
     * the formatting.
     */
    @JvmOverloads
    fun getArchiveCalendarForDateRange(cameraId: String, startDate: Date, endDate: Date, timezone: String? = null):
            NetworkCall<ArchiveDateRangeResponse> {

        // Built per call with Locale.US, so digits do not depend on the device locale, and no
        // SimpleDateFormat instance is shared between calls. "LL" gives the two-digit month, so
        // the third month and fifth day come out as 03 and 05.
        val formatter: DateFormat = SimpleDateFormat("yyyy-LL-dd", Locale.US)

        // The formatter uses the JVM's default time zone, so the day a Date lands on follows the
        // device's zone.
        return base.getArchiveCalendarForDateRange(cameraId, GetArchiveCalendarRequestDateRange(
                startDate = formatter.format(startDate),
                endDate = formatter.format(endDate),
                timezone = timezone)
        )
    }

    fun getArchiveExportRecord(exportRecordId: String) = base.getArchiveExportRecord(exportRecordId)

    /**
     * Each bound is converted from milliseconds to whole seconds with roundToInt, which rounds
     * halves up: 1_700_000_000_499 ms becomes 1700000000 and 1_700_000_000_500 ms becomes
     * 1700000001.
     */
    fun getArchiveRecords(cameraId: String, startTime: Date, endTime: Date) =
            base.getArchiveRecords(cameraId,
                listOf(startTime, endTime).map { (it.time / 1000.0).roundToInt() }.let {
                    // The list always has exactly two entries, start then end, so the indices
                    // match the argument order.
                    TimeInterval(it[0], it[1])
                }
            )

    /**
     * Unlike the other methods, this one returns nothing and reports through callback, because the
     * URL may only be built after a token refresh.
     */
    @JvmOverloads
    fun enqueueArchiveStreamUrl(
            callback: CallStatusListener<VideoUrl>,
            cameraId: String,
            startTime: Date,
            endTime: Date? = null,
            speed: Int = 1,
            imageQuality: ImageQuality = ImageQuality.HIGH,
            videoCodecs: String = "h264",
            audioCodecs: String = "mp3"
    ) {
        // Checked first because the URL carries the token read by accessTokenProvider; building it
        // with an expired token would produce a URL built from that stale token.
        if (zentarixNetworkSdk.isAccessTokenExpired) {
            // Prepared is posted only on the refresh path; when the token is still valid, the
            // callback receives the value directly.
            callback.postPrepared(null)
            log.debug("update access token - before stream url request, on token expired")
            // The URL is built inside the completion, after the refresh, so the provider reads the
            // new token.
            zentarixNetworkSdk.runWithFreshAccessToken(false) { _, _, success ->
                if (success) {
                    val videoUrl = doGetUrl(this, cameraId, startTime, endTime, speed, imageQuality, videoCodecs, audioCodecs)
                    log.debug("do enqueue after successful access token update")
                    callback.postValue(null, videoUrl)
                } else {
                    log.debug("do enqueue after access token update failed, error will be thrown natural way")
                    // A failed refresh posts an error with no detail.
                    callback.postError(null, null)
                }
            }
        } else {
            // This branch runs synchronously on the caller's thread, so the callback fires before
            // this method returns.
            callback.postValue(null, doGetUrl(this, cameraId, startTime, endTime, speed, imageQuality, videoCodecs, audioCodecs))
        }
    }

    /**
     * Takes the service as a parameter, but both callers pass this.
     */
    private fun doGetUrl(
            service: Api5Service,
            cameraId: String,
            startTime: Date,
            endTime: Date?,
            speed: Int,
            imageQuality: ImageQuality,
            videoCodecs: String,
            audioCodecs: String): VideoUrl {
        val archiveStreamUrl = service.getArchiveStreamUrl(cameraId, startTime, endTime, speed, imageQuality, videoCodecs, audioCodecs)
        return VideoUrl(archiveStreamUrl)
    }

    /**
     * Times are converted with toSeconds, while getExportedRecordsList uses toSecondsAsDouble for
     * its bounds.
     */
    fun exportArchive(cameraId: String, startTime: Date, endTime: Date) =
            base.exportArchive(cameraId, ArchiveExportRequest(
                    startTime.time.toSeconds(),
                    endTime.time.toSeconds()
            ))

    /**
     * FindFaceEventsSubscriptionRequest takes subscriberId second, unlike the order of this
     * method's parameters; keep the positions in step when editing.
     */
    fun findFaceEventsSubscription(
        faceGalleryId: String? = null,
        limit: Int? = null,
        pageMarker: String? = null,
        subscriberId: String = ownerId.toString()
    ) = base.findFaceEventsSubscription(
        FindFaceEventsSubscriptionRequest(faceGalleryId,subscriberId, limit, pageMarker)
    )

    /**
     * The Wi-Fi credentials go in the request body for the QR code of attachment id.
     */
    fun getAttachmentQrCode(id: String, wifiSsid: String, wifiPassword: String) =
            base.getAttachmentQrCode(id, GetAttachmentQrCodeRequest(wifiSsid, wifiPassword))

    fun getAttachmentToken(id: String) = base.getAttachmentToken(id)

    fun getCamera(cameraId: String) = base.getCamera(cameraId)

    /**
     * GetCameraLayoutsRequest takes user, limit, skip, the reverse of this method's order.
     */
    @JvmOverloads
    fun getCameraLayouts(skip: Int? = null, limit: Int? = null, user: String? = null) =
            base.getCameraLayouts(GetCameraLayoutsRequest(user, limit, skip))

    /**
     * The account's ownerId is passed as a separate argument beside the camera request;
     * explicitOnly defaults to true.
     */
    fun getCameraPermissions(cameraId: String, explicitOnly: Boolean = true) =
            base.getCameraPermissions(GetCameraPermissionsRequest(cameraId, explicitOnly = explicitOnly), ownerId.toString())

    /**
     * Defaults to the first 1000 cameras; larger accounts need more pages with skip.
     */
    @JvmOverloads
    fun getCameras(skip: Int = 0, limit: Int = 1000) =
            base.getCameras(skip, limit)

    fun getEmbeddedCameraList() = base.getEmbeddedCameraList()

    /**
     * Goes through the binary service; width and height may be null, and columns defaults to 1.
     */
    fun getEventPreview(eventId: String, quantity: Int, width: Int?, height: Int?, columns: Int = 1) =
            binaryServiceBase.getEventPreview(eventId, quantity, width, height, columns)

    fun getEvents(eventsFilter: EventsFilter) = base.getEvents(eventsFilter)

    /**
     * platform defaults to "android"; EventTypesRequest takes platform first, then partner, user
     * and language.
     */
    fun getEventsTypes(
        partnerId: String? = null,
        userId: String? = null,
        platform: String = "android",
        lang: String? = null
    ) = base.getEventTypes(EventTypesRequest(platform, partnerId, userId, lang))

    /**
     * Each bound stays null when absent, otherwise it is converted from epoch milliseconds with
     * toSecondsAsDouble.
     */
    fun getExportedRecordsList(skip: Int?, limit: Int?, createdSince: Date?, createdUntil: Date?) = base.getExportedRecordsList(
            ExportedRecordListRequest(skip, limit,
                    createdSince = createdSince?.let { toSecondsAsDouble(it.time) },
                    createdUntil = createdUntil?.let { toSecondsAsDouble(it.time) }))

    /**
     * Same query as getExportedRecordsList plus a projection built from ExportedRecord's field
     * names, with 1 for "id" and 0 for every other field. For fields id, url and status this gives
     * {id: 1, url: 0, status: 0}.
     */
    fun getExportedRecordsListIdsOnly(skip: Int?, limit: Int?, createdSince: Date?, createdUntil: Date?) = base.getExportedRecordsList(
        ExportedRecordListRequest(skip, limit, createdSince?.let { toSecondsAsDouble(it.time) }, createdUntil?.let { toSecondsAsDouble(it.time) },
                    ExportedRecord::class.java.getDeclaredFieldNamesWithRegardToSerializedName().map { it to if(it == "id") 1 else 0 }.toMap()
            )
    )

    /**
     * Get list of face events
     * @return new [NetworkCall] object with FaceEventList as data
     */
    fun getFaceEvents(faceGalleryType: FaceGalleryType, limit: Int? = null, newerThan: String? = null, olderThan: String? = null) =
        base.getFaceEvents(FindFaceEventsRequest(limit, newerThan, olderThan, faceGalleryType))

    /**
     * Both filters are optional and sent as null when absent.
     */
    fun getFaceGalleries(
            type: FaceGalleryType,
            cameras: List<String>? = null,
            folders: List<String>? = null
    ) = base.getFaceGalleries(FindFaceGalleriesRequest(type, cameras, folders))

    fun getFolder(folderId: String) = base.getFolder(folderId)

    fun getFolders() = base.getFolders()

    /**
     * Same endpoint as getGenericVendorModels; withModels = false leaves models out.
     */
    fun getGenericVendorList() =
            base.getGenericVendorList(GenericVendorRequestBody(withModels = false))

    /**
     * A null id sends vendorId null with models requested.
     */
    fun getGenericVendorModels(id: String? = null) =
            base.getGenericVendorList(GenericVendorRequestBody(withModels = true, vendorId = id))

    fun getIrLedPlugin(cameraId: String) = base.getIrLedPlugin(cameraId)

    fun getLedPlugin(cameraId: String) = base.getLedPlugin(cameraId)

    /**
     * The quality defaults to MEDIUM here but to LOW in streamLivePreview.
     */
    fun getLivePreview(cameraId: String, imageQuality: ImageQuality = ImageQuality.MEDIUM) =
            binaryServiceBase.getLivePreview(cameraId, imageQuality.value)

    /**
     * The live URL is fetched from the server, unlike archive URLs, which are built locally.
     */
    @JvmOverloads
    fun getLiveStreamUrl(
            cameraId: String,
            imageQuality: ImageQuality,
            format: StreamingFormat = StreamingFormat.DEFAULT,
            videoCodecs: String? = null,
            audioCodecs: String? = null
    ): NetworkCall<VideoUrl> =
        base.getLiveStreamUrl(
            cameraId,
            imageQuality,
            videoCodecs,
            audioCodecs,
            format.takeIf { it != StreamingFormat.DEFAULT }
        )

    fun getMicrophoneSensitivityPlugin(cameraId: String) = base.getMicrophoneSensitivityPlugin(cameraId)

    fun getMotionDetectorPlugin(cameraId: String) = base.getMotionDetectorPlugin(cameraId, MotionDetectorPluginRequest)

    fun getNotificationSettings() = base.getNotificationSettings()

    fun getNotificationSettings(cameraId: String) = base.getNotificationSettings(CameraIdRequest(cameraId))

    fun getPermission(permissionId: String) = base.getPermission(permissionId)

    /**
     * Single-item raw reads pass includeOtherFields = true, while the list reads go through
     * Projection.disableOtherFields. waitForCameraConfigToSync relies on this one.
     */
    fun getRawCamera(cameraId: String, projection: Map<String, Any?>) =
            base.getCameraWithProjection(cameraId, Projection(projection, includeOtherFields = true))

    /**
     * projection has no default, so Java callers of the overloads must still supply it.
     */
    @JvmOverloads
    fun getRawCameraList(skip: Int = 0, limit: Int = 1000, projection: Map<String, Any?>) =
            base.getCamerasWithProjection(CameraListRequest(skip, limit, projection = Projection.disableOtherFields(projection)))

    fun getRawNotificationSettings(projection: Map<String, Any?>) =
            base.getNotificationSettingsWithProjection(Projection(projection, includeOtherFields = true))

    /**
     * Unlike the account-wide overload, this one wraps the projection with
     * Projection.disableOtherFields.
     */
    fun getRawNotificationSettings(cameraId: String, projection: Map<String, Any?>) =
            base.getOneNotificationSettingsWithProjection(FindOneNotificationSettingsRequestBody(cameraId, projection = Projection.disableOtherFields(projection)))

    fun getRawServer(serverId: String, projection: Map<String, Any?>) =
            base.getServerWithProjection(serverId, Projection(projection, includeOtherFields = true))

    /**
     * user defaults to this account's ownerId as a string.
     */
    @JvmOverloads
    fun getRawServerList(user: String = ownerId.toString(), skip: Int? = null, limit: Int? = null,
                         includeAll: Boolean = false, projection: Map<String, Any?>) =
            base.getServerListWithProjection(
                    FindServersRequest(user, skip, limit, includeAll, Projection.disableOtherFields(projection)))

    /**
     * The user id defaults to ownerId; the projection keeps other fields.
     */
    fun getRawUser(uid: Long = ownerId, projection: Map<String, Any?>) =
            base.getUserWithProjection(uid, Projection(projection, includeOtherFields = true))

    fun getServer(serverId: String) = base.getServer(serverId)

    fun getServerWifiNetworks(serverId: String) = base.getServerWifiNetworks(serverId)

    /**
     * Same request type as getRawServerList, but with a null projection.
     */
    @JvmOverloads
    fun getServers(user: String = ownerId.toString(), skip: Int? = null, limit: Int? = null, includeAll: Boolean = false) =
            base.getServerList(FindServersRequest(user, skip, limit, includeAll, null))

    fun getSimplePreview(url: String) = binaryServiceBase.getSimplePreview(url)

    fun getSoundDetectorPlugin(cameraId: String) = base.getSoundDetectorPlugin(cameraId)

    /**
     * The three getUser overloads pick the user by owner id, explicit uid, or login through
     * GetUserIdByLoginRequest.
     */
    fun getUser() = base.getUser(ownerId)

    fun getUser(uid: Long) = base.getUser(uid)

    fun getUser(login: String) = base.getUser(GetUserIdByLoginRequest(login))

    fun getVideoClip(url: String, resolution: Int) =
            binaryServiceBase.getVideoClip(url, resolution)

    /**
     * At least one of the two parameters must be non-null.
     */
    @JvmOverloads
    fun moveCamera(cameraId: String, relativeZoom: Int? = null, moveDirection: PtzMoveDirection? = null): NetworkCall<Void> {
        // Fails with IllegalArgumentException before any request is made if both are null.
        require((relativeZoom != null || moveDirection != null)) { "Either parameter should be not null" }
        // The direction is sent by its value, so a zoom-only call sends a null direction.
        return base.invokePtz(cameraId, PtzOptionsRequestBody(moveDirection?.value, relativeZoom))
    }

    fun pollBatchRequest(requestId: String) = base.pollBatchRequest(requestId)

    fun recognizeDeviceModel(text: String) = base.recognizeDeviceModel(RecognizeDeviceModelRequest(text))

    /**
     * Sets the camera's "name" property to the name argument through updateCameraProperty.
     */
    fun sydaTor(cameraId: String, name: String) = updateCameraProperty(cameraId, name, "name", "value")

    /**
     * Defaults to the token id from construction, so a call without arguments revokes that token
     * even if the SDK has since moved on.
     */
    @JvmOverloads
    fun revokeAccessToken(accessTokenId: String = this.accessTokenId) = base.revokeAccessToken(accessTokenId)

    fun sendFeedback(
            receiverEmail: String,
            senderEmail: String?,
            name: String?,
            phone: String?,
            text: String?,
            subject: String?) =
            base.sendFeedback(
                    UserFeedback(
                            receiverEmail,
                            senderEmail,
                            name,
                            phone,
                            text,
                            subject))

    /**
     * The type is sent as the single entry of a {"type": type} map.
     */
    fun sendTestPushNotification(cameraId: String, type: String) =
            base.sendTestPushNotification(cameraId, mapOf("type" to type))

    /**
     * Writes "sound_enabled" with the boolean under the "value" key.
     */
    fun setCameraMicrophoneSoundEnabled(cameraId: String, isSoundEnabled: Boolean) =
            updateCameraProperty(cameraId, isSoundEnabled, "sound_enabled", "value")

    /**
     * Sends the mode's modeName under the "mode" key rather than "value".
     */
    fun setCloudArchiveMode(cameraId: String, mode: CloudArchiveMode) =
            updateCameraProperty(cameraId, mode.modeName, "cloud_archive_mode", "mode")

    fun setNotificationSettings(notificationSettings: NotificationSettings) =
            base.setNotificationSettings(notificationSettings)

    /**
     * Each narrow overload fills one field of NotificationSettingsBody and leaves the rest at
     * their defaults.
     */
    fun setNotificationSettings(cameraId: String, muteUntil: Long) =
            base.setNotificationSettings(NotificationSettingsBody(cameraId, muteUntil = muteUntil))

    fun setNotificationSettings(cameraId: String, channels: ChannelSwitches) =
            base.setNotificationSettings(NotificationSettingsBody(cameraId, channels = channels))

    /**
     * NotificationSettingsBody takes eventTypes, channels, schedule, muteUntil, user in that
     * order, which differs from this parameter list.
     */
    fun setNotificationSettings(
            cameraId: String,
            muteUntil: Long? = null,
            channels: ChannelSwitches? = null,
            eventTypes: EventTypeSwitches? = null,
            schedule: Map<String, Any?>? = null,
            user: String? = null
    ) = base.setNotificationSettings(NotificationSettingsBody(cameraId, eventTypes, channels, schedule, muteUntil, user))

    /**
     * Writes "upside_down" with the boolean under "value".
     */
    fun setUpsideDown(cameraId: String, value: Boolean) =
            updateCameraProperty(cameraId, value, "upside_down", "value")

    fun shareCamera(cameraId: String,
                    granteeType: String,
                    granteeId: String,
                    permission: String) =
            base.shareCamera(cameraId, granteeType, granteeId, permission)

    /**
     * String mode with defaults "message", "opus" and 480 frames.
     */
    @JvmOverloads
    fun startVoiceMessage(
            cameraId: String,
            mode: String = "message",
            codec: String = "opus",
            frameSize: Int = 480
    ) = base.startVoiceMessage(cameraId, PushToTalkRequest(mode, codec, frameSize))

    /**
     * Same call as the overload above but takes the mode as PushToTalkMode and sends its modeName.
     */
    fun startVoiceMessage(
            cameraId: String,
            mode: PushToTalkMode,
            codec: String,
            frameSize: Int
    ) = base.startVoiceMessage(cameraId, PushToTalkRequest(mode.modeName, codec, frameSize))

    /**
     * Defaults to one frame per second at LOW quality.
     */
    @JvmOverloads
    fun streamLivePreview(cameraId: String, framesRate: Float = 1f, imageQuality: ImageQuality = ImageQuality.LOW) =
            base.streamLivePreview(cameraId, framesRate, imageQuality.value)


    /**
     * The platform is fixed to "android" and the last request field is always false.
     */
    fun subscribeToPushNotifications(userId: String, deviceId: String, fcmToken: String, appId: String, language: String) =
            base.subscribeToPushNotifications(PushSubscriptionRequest(userId, "android", deviceId, fcmToken, appId, language, false))

    /**
     * until must be positive when given.
     */
    fun turnOffCamera(
            id: String,
            until: Long? = null
    ) = with(until) {
        // A zero or negative until throws IllegalArgumentException before any request is made.
        this?.let { require(it > 0) }
        // With no until, -1 is written to "turned_off_until".
        updateCameraProperty(id, this ?: -1L, "turned_off_until", "value")
    }

    /**
     * Writes 0 to the same property that turnOffCamera sets.
     */
    fun turnOnCamera(id: String) = updateCameraProperty(id, 0, "turned_off_until", "value")

    fun unsubscribeFromPushNotifications(subscriptionId: String) =
            base.unsubscribeFromPushNotifications(subscriptionId)

    /**
     * @param cameraId recipient camera ID
     * @param patch new config fields
     * @param initialPeriod delay between retries in ms
     * @param periodMax maximum delay between retries
     */
    @Throws(IllegalStateException::class)
    suspend fun updateCameraConfig(
            cameraId: String,
            patch: Map<String, Any?>,
            initialPeriod: Long,
            periodMax: Long
    ): Map<String, CameraConfig> = withContext(Dispatchers.IO) {
        // Sends the patch with wait left at true; the response is discarded, and the result comes
        // only from the polling below.
        updateCameraConfig(cameraId, patch).executeAsync()
        // Polls only the patched keys, so other config entries never delay or appear in the
        // result.
        waitForCameraConfigToSync(cameraId, patch.keys, initialPeriod, periodMax)
    }

    /**
     * @param cameraId recipient camera ID
     * @param patch new config fields
     * @param initialPeriod delay between retries in ms
     * @param periodMax maximum delay between retries
     * @param listener receives the call states
     */
    fun updateCameraConfig(
            cameraId: String,
            patch: Map<String, Any?>,
            initialPeriod: Long,
            periodMax: Long,
            listener: (NetworkCallState<Map<String, CameraConfig>>) -> Unit
    ) {
        // An empty patch would give an empty key set, and the poll would return at once, so it is
        // rejected up front with IllegalArgumentException.
        require(patch.isNotEmpty()) { "patch cannot be empty" }
        // Sent synchronously, before the coroutine starts.
        listener(NetworkCallState.Prepared(null))
        // Prepared is delivered on the caller's thread, Succeeded and Failed later on the main
        // thread; the calls themselves run on IO (the suspend updateCameraConfig below).
        GlobalScope.launch(Dispatchers.Main) {
            // Every outcome is delivered as a listener state; nothing is thrown to the caller.
            try {
                // process waiting with timeout
                withTimeout(zentarixNetworkSdk.timeout) {
                    // Calls the suspend overload, which switches to IO, so the listener calls
                    // around it run on Main.
                    val config = updateCameraConfig(cameraId, patch, initialPeriod, periodMax)
                    listener(NetworkCallState.Succeeded(null, config))
                }
            } catch (e: NetworkError) {
                // NetworkError is passed on as is.
                listener(NetworkCallState.Failed(null, e))
            } catch (e: TimeoutCancellationException) {
                // A timeout and any other exception are both wrapped in ExceptionError.
                listener(NetworkCallState.Failed(null, ExceptionError(e)))
            } catch (e: Exception) {
                listener(NetworkCallState.Failed(null, ExceptionError(e)))
            }
        }
    }

    /**
     * wait defaults to true and is forwarded in UpdateCameraConfigRequest; this overload only
     * builds the call and does not poll.
     */
    @JvmOverloads
    fun updateCameraConfig(
            cameraId: String,
            patch: Map<String, Any?>,
            wait: Boolean = true
    ): NetworkCall<UpdateCameraConfigResponse> =
            base.updateCameraConfig(cameraId, UpdateCameraConfigRequest(patch, wait))

    /**
     * Only content is required; name, columns and rows may be null.
     */
    fun updateCameraLayout(
            layoutId: String,
            content: List<CameraLayoutItem>,
            name: String?,
            columns: Int?,
            rows: Int?) = base.updateCameraLayout(layoutId, UpdateCameraLayoutRequest(content, name, columns, rows))

    /**
     * Each plugin update goes to the same updatePluginValues endpoint with a different request
     * type.
     */
    fun updateIrLedPlugin(cameraId: String, value: IrLed) =
            base.updatePluginValues(cameraId, IrLedUpdateRequest(value))

    fun updateLedPlugin(cameraId: String, value: Led) =
            base.updatePluginValues(cameraId, LedPluginUpdateRequest(value))

    fun updateMicrophoneSensitivityPlugin(cameraId: String, sensitivity: Int) =
            base.updatePluginValues(cameraId, MicrophoneSensitivityUpdateRequest(sensitivity))

    /**
     * Declared to throw IllegalAccessException for Java callers; nothing in this body throws it
     * directly.
     */
    @Throws(IllegalAccessException::class)
    fun updateMotionDetectorPlugin(cameraId: String, newConfig: MotionDetector) =
            base.updatePluginValues(cameraId, MotionDetectorUpdateRequest(newConfig))

    /**
     * The version string is forwarded unchanged in UpdateServerSoftwareRequest.
     */
    fun updateServerSoftware(serverId: String, version: String) =
            base.updateServerSoftware(serverId, UpdateServerSoftwareRequest(version))

    fun updateSoundDetectorPlugin(cameraId: String, sensitivity: SoundDetector) =
            base.updatePluginValues(cameraId, SoundDetectorUpdateRequest(sensitivity))

    /**
     * Gson target for the raw camera JSON. Only the config map is read, and it is null when the
     * response has no config object.
     */
    internal data class ConfigCameraSlice(val config: Map<String, CameraConfig>?)

}
