/*
 * Wraps several HTTP service interfaces behind one facade whose methods return NetworkCall
 * objects, and hands stream URLs to a listener. Most camera methods split a camera tag string into
 * a server id and a numeric camera id, then pick one of four services built from the same SDK
 * object and one shared request interceptor: streaming-host calls for sensors and stream URLs,
 * regular calls, cached calls for vendor and model lookups, and public-access calls. Methods with
 * an isEmbedded flag choose a server-wide endpoint instead of the per-camera one. Stream URL
 * methods build the URL locally and may first wait for an access token refresh.
 */
package com.zentarix.sdk.network.service.v4

import com.google.gson.JsonArray
import com.zentarix.sdk.core.data.CameraTag
import com.zentarix.sdk.core.utils.toSeconds
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.v4.AccountTariffs
import com.zentarix.sdk.network.data.v4.AttachmentToken
import com.zentarix.sdk.network.data.v4.CameraModel
import com.zentarix.sdk.network.data.v4.CameraVendor
import com.zentarix.sdk.network.data.v4.EnableVideoPreviewForCameraRequest
import com.zentarix.sdk.network.data.v4.GranteePermissions
import com.zentarix.sdk.network.data.v4.NotificationChannels
import com.zentarix.sdk.network.data.v4.PartnerInfo
import com.zentarix.sdk.network.data.v4.PublicCameraInfo
import com.zentarix.sdk.network.data.v4.RegisteredUser
import com.zentarix.sdk.network.data.v4.ShareCameraRequest
import com.zentarix.sdk.network.data.v4.SharedEvent
import com.zentarix.sdk.network.data.v4.User
import com.zentarix.sdk.network.data.v4.camera.CameraPermissionTypes
import com.zentarix.sdk.network.data.v4.camera.Server
import com.zentarix.sdk.network.data.v4.sensor.AirSensors
import com.zentarix.sdk.network.data.v5.IrLed
import com.zentarix.sdk.network.data.v4.sensor.Led
import com.zentarix.sdk.network.data.v4.sensor.Lullaby
import com.zentarix.sdk.network.data.v4.sensor.LullabySong
import com.zentarix.sdk.network.data.v4.sensor.MotionDetector
import com.zentarix.sdk.network.data.v4.sensor.SoundDetector
import com.zentarix.sdk.network.data.v4.sensor.SoundDetectorSensitivity
import com.zentarix.sdk.network.data.v5.ImageQuality
import com.zentarix.sdk.network.data.v5.VideoUrl
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.networkcall.postError
import com.zentarix.sdk.network.networkcall.postPrepared
import com.zentarix.sdk.network.networkcall.postValue
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.network.service.v4.api.CachingApi4ServiceBase
import com.zentarix.sdk.network.service.v4.publicaccess.PublicAccessApi4ServiceBase
import com.zentarix.sdk.network.service.v4.streaming.StreamingApi4ServiceBase

import java.util.Date

import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no mutable state of its own, so every call depends only on its arguments, the SDK object
 * and the four service instances created at construction.
 */
class Api4Service(private val zentarixNetworkSdk: ZentarixNetworkSdk, private val log: Logger) {
    companion object {
        const val DEVICE_ID_TYPE_MAC_ADDRESS = "mac"
        const val DEVICE_ID_TYPE_SERIAL_NUMBER = "serial_number"
        const val MICROPHONE_SENSITIVITY_MAX_VALUE = 20

        /**
         * Default purpose passed by getCameraModel and getCameraVendors when the caller gives
         * none.
         */
        val WIZARD_PURPOSE = "wizard"

        // Builds the stream URL from the prepared request without executing it.
        private fun doGetStreamUrl(startTime: Date?, endTime: Date?, service: Api4Service, urlPart: String, serverId: String, cameraId: Int, playbackRate: Int?, videoCodec: String, audioCodec: String, imageQuality: ImageQuality, addAccessToken: Boolean): String {
            // Maps both dates to whole seconds by integer division of milliseconds, so fractions
            // are truncated: 1_700_000_000_999 ms becomes 1_700_000_000 s. A null date stays null,
            // which live mode uses to omit both bounds.
            return listOf(startTime, endTime).map {
                val seconds = (it?.time ?: return@map null).div(1000)

                seconds.toInt()
            }.let { (startTimestamp, endTimestamp) ->
                val accessToken = service.zentarixNetworkSdk.accessToken
                var accessTokenId: String? = null

                // Only when addAccessToken is true does the token id become a URL parameter;
                // public streams pass null so the URL carries no token.
                if (addAccessToken) {
                    accessTokenId = accessToken?.id
                }

                service.streamingApi4.getStream(
                        urlPart,
                        serverId,
                        cameraId,
                        startTimestamp,
                        endTimestamp,
                        playbackRate,
                        videoCodec,
                        audioCodec,
                        imageQuality,
                        accessTokenId,
                )
            }.request().url.toString()
        }
    }

    /**
     * One interceptor instance is shared by all four services below, so every request they build
     * goes through the same interceptor.
     */
    private val api4Interceptor = Api4RequestInterceptor(zentarixNetworkSdk)
    /**
     * Only this service targets the streaming base URL; the other three use the builder's default
     * base URL.
     */
    private val streamingApi4 = zentarixNetworkSdk.serviceBuilder(zentarixNetworkSdk.streamingBaseUrl)
            .interceptor(api4Interceptor)
            .build(StreamingApi4ServiceBase::class.java)
    private val api4 = zentarixNetworkSdk.serviceBuilder()
            .interceptor(api4Interceptor)
            .build(Api4ServiceBase::class.java)
    /**
     * Same interceptor, but built with useCache, so getCameraModel and getCameraVendors can be
     * answered from the HTTP cache.
     */
    private val cachedApi4 = zentarixNetworkSdk.serviceBuilder()
            .interceptor(api4Interceptor)
            .useCache()
            .build(CachingApi4ServiceBase::class.java)
    private val publicAccessApi4 = zentarixNetworkSdk.serviceBuilder()
            .interceptor(api4Interceptor)
            .build(PublicAccessApi4ServiceBase::class.java)

    fun disableAirSensorsAlerts(cameraId: String): NetworkCall<Void> {
        // Splits the tag string into server id and camera id; every per-camera method below starts
        // this way, so a tag string valueOf cannot split fails here before any call is built.
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return streamingApi4.disableAirSensorsAlerts(sid, cid)
    }

    fun disableLullaby(cameraId: String): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return streamingApi4.disableLullaby(sid, cid)
    }

    fun enableAirSensorsAlerts(cameraId: String, lower: Int, upper: Int): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return streamingApi4.enableAirSensorsAlerts(sid, cid, lower, upper)
    }

    fun enableLullaby(cameraId: String, songIndex: LullabySong, volume: Int): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return streamingApi4.enableLullaby(sid, cid, songIndex, volume)
    }

    fun enableVideoPreviewForCamera(cameraId: String, value: Boolean): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return api4.enableVideoPreviewForCamera(sid, cid, EnableVideoPreviewForCameraRequest(value))
    }

    /**
     * Sends the text "on" or "off"; when isEmbedded is true the setting goes to the whole server
     * by sid and cid is not sent.
     */
    fun enablesAlertsForCamera(cameraId: String, isEmbedded: Boolean, value: Boolean): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        val alertsMode = if (value) "on" else "off"

        return if (isEmbedded) {
            api4.setAlertsModeForServer(sid, alertsMode)
        } else {
            api4.setAlertsModeForCamera(sid, cid, alertsMode)
        }
    }

    fun getAccountTariffsList(cameraId: String): NetworkCall<AccountTariffs> {
        val (sid, cid) = CameraTag.valueOf(cameraId)

        return api4.getAccountTariffsList(sid, cid)
    }

    fun getAirSensors(cameraId: String): NetworkCall<AirSensors> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return streamingApi4.getAirSensors(sid, cid)
    }

    fun getCameraGranteePermissions(cameraId: String): NetworkCall<List<GranteePermissions>> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return api4.getCameraGranteePermissions(sid, cid)
    }

    /**
     * JvmOverloads produces Java overloads so Java callers can omit purpose and get
     * WIZARD_PURPOSE.
     */
    @JvmOverloads
    fun getCameraModel(vendorId: String, modelId: String, purpose: String = WIZARD_PURPOSE): NetworkCall<CameraModel> {
        return cachedApi4.getCameraModel(vendorId, modelId, purpose)
    }

    fun getIrLed(cameraId: String): NetworkCall<IrLed> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return streamingApi4.getIrLed(sid, cid)
    }

    fun getLed(cameraId: String): NetworkCall<Led> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return streamingApi4.getLed(sid, cid)
    }

    fun getLullaby(cameraId: String): NetworkCall<Lullaby> {
        val (sid, cid) = CameraTag.valueOf(cameraId)

        return streamingApi4.getLullaby(sid, cid)
    }

    fun getMicrophoneSensitivity(cameraId: String): NetworkCall<Int> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return streamingApi4.getMicrophoneSensitivity(sid, cid)
    }

    fun getMotionDetector(cameraId: String): NetworkCall<MotionDetector> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return streamingApi4.getMotionDetector(sid, cid)
    }

    fun getNotificationChannels(cameraId: String): NetworkCall<NotificationChannels> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return api4.getNotificationChannels(sid, cid)
    }

    fun getPublicCameraInfo(cameraId: String): NetworkCall<PublicCameraInfo> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return publicAccessApi4.getPublicCameraInfo(sid, cid)
    }

    fun getSoundDetector(cameraId: String): NetworkCall<SoundDetector> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return streamingApi4.getSoundDetector(sid, cid)
    }

    /**
     * period is converted with toSeconds before sending; embedded devices take the server-level
     * endpoint, which receives only sid.
     */
    fun imitateCameraOfflineTemporary(cameraId: String, isEmbedded: Boolean, period: Long): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        val seconds = period.toSeconds()

        return if (isEmbedded) {
            api4.imitateServerOfflineTemporary(sid, seconds)
        } else {
            api4.imitateCameraOfflineTemporary(sid, cid, seconds)
        }
    }

    /**
     * Mirrors enablesAlertsForCamera: the boolean becomes "on" or "off" and isEmbedded selects the
     * server endpoint.
     */
    fun imitateCameraOnlineMode(cameraId: String, isEmbedded: Boolean, value: Boolean): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        val mode = if (value) "on" else "off"

        return if (isEmbedded) {
            api4.imitateServerOnlineMode(sid, mode)
        } else {
            api4.imitateCameraOnlineMode(sid, cid, mode)
        }
    }

    fun markCameraRotated(cameraId: String, angle: Int): NetworkCall<Void> {
        // Rejects every angle except 0 and 180 with an IllegalArgumentException before the tag is
        // parsed; both allowed values are unchanged by the modulo below.
        require(angle == 0 || angle == 180) { "'angle' param must be in degrees, only allowed values are 0 and 180. Received $angle" }

        val (sid, cid) = CameraTag.valueOf(cameraId)
        return api4.rotateCamera(sid, cid, angle % 360)
    }

    /**
     * relativeZoom and moveDirection are nullable and forwarded as given, so a caller may zoom,
     * move, or both in one request.
     */
    fun moveCamera(cameraId: String, relativeZoom: Int?, moveDirection: String?): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return streamingApi4.moveCamera(sid, cid, relativeZoom, moveDirection)
    }

    fun muteAlertsTemporaryForCamera(cameraId: String, isEmbedded: Boolean, period: Long): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        val seconds = period.toSeconds()

        return if (isEmbedded) {
            api4.muteAlertsTemporaryForServer(sid, seconds)
        } else {
            api4.muteAlertsTemporaryForCamera(sid, cid, seconds)
        }
    }

    /**
     * Unlike the sensor setters, this goes through the regular service, not the streaming host.
     */
    fun muteCameraMicrophone(cameraId: String, value: Boolean): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return api4.muteCameraMicrophone(sid, cid, value)
    }

    fun removeTemporaryAlertsMuteForCamera(cameraId: String, isEmbedded: Boolean): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)

        return if (isEmbedded) {
            api4.removeTemporaryAlertsMuteForServer(sid)
        } else {
            api4.removeTemporaryAlertsMuteForCamera(sid, cid)
        }
    }

    /**
     * Forwards the name unchanged to the endpoint of the same name, using the parsed sid and cid.
     */
    fun sydaTor(cameraId: String, name: String): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return api4.sydaTor(sid, cid, name)
    }

    fun setIrLed(cameraId: String, value: IrLed): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return streamingApi4.setIrLed(sid, cid, value)
    }

    fun setLed(cameraId: String, value: Led): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        // The LED value is sent as its toString text, whereas setIrLed passes the IrLed object
        // itself.
        return streamingApi4.setLed(sid, cid, value.toString())
    }

    /**
     * sensitivity is forwarded without a range check here.
     */
    fun setMicrophoneSensitivity(cameraId: String, sensitivity: Int): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        return streamingApi4.setMicrophoneSensitivity(sid, cid, sensitivity)
    }

    fun setMotionDetector(cameraId: String, motionDetector: MotionDetector): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)

        // A disabled detector is sent to the disable endpoint, and its region and sensitivity
        // fields are ignored; only an enabled one sends x, y, width, height and sensitivity.
        return if (motionDetector.isEnabled) {
            streamingApi4.setMotionDetector(
                    sid,
                    cid,
                    motionDetector.x,
                    motionDetector.y,
                    motionDetector.width,
                    motionDetector.height,
                    motionDetector.sensitivity
            )
        } else {
            streamingApi4.disableMotionDetector(sid, cid)
        }
    }

    fun setNotificationChannels(cameraId: String, value: NotificationChannels): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)

        // Builds a JSON array of each channel's toString text; two channels whose text is A and B
        // are sent as the single string ["A","B"]. The size argument only presets capacity.
        val cs = JsonArray(value.size)
        value.forEach { channel ->
            cs.add(channel.toString())
        }
        return api4.setNotificationChannels(sid, cid, cs.toString())
    }

    fun setSoundDetector(cameraId: String, sensitivity: SoundDetectorSensitivity): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)

        // Zero percent sensitivity is treated as off and routed to the disable endpoint; any other
        // level is sent to the set endpoint.
        return if (sensitivity == SoundDetectorSensitivity.SOUND_DETECTOR_SENSITIVITY_0_PERCENT) {
            streamingApi4.disableSoundDetector(sid, cid)
        } else {
            streamingApi4.setSoundDetector(sid, cid, sensitivity)
        }
    }

    fun shareCamera(cameraId: String, granteeName: String, permissions: List<CameraPermissionTypes>): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)

        // The request body is a list, but this method always sends exactly one share entry.
        return api4.shareCamera(listOf(ShareCameraRequest(sid, cid, granteeName, permissions)))
    }

    fun shareCameraAndInviteUser(cameraId: String, granteeName: String, permissions: List<CameraPermissionTypes>): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)

        // granteeName is passed both as its own argument and inside the share entry.
        return api4.shareCameraAndInviteUser(granteeName, listOf(ShareCameraRequest(sid, cid, granteeName, permissions)))
    }

    /**
     * Builds a form-encoded body rather than a URL: each non-null pair is added as a query
     * parameter so HttpUrl percent-encodes it, and null optional fields are left out entirely.
     */
    fun signUpUser(login: String, password: String, appKey: String? = null, lang: String? = null, accountType: String? = null): NetworkCall<RegisteredUser> {
        val builder = HttpUrl.Builder().apply {
            // Scheme and host exist only so the builder can build; the URL itself is thrown away
            // after the query is taken.
            scheme("https")
            host("example.com")
            listOf("login" to login, "password" to password, "appKey" to appKey, "lang" to lang, "accountType" to accountType).forEach { (key, value) ->
                value?.let {
                    addQueryParameter(key, value)
                }
            }
        }
        // Only the encoded query text is kept, e.g. login "a b" and password "p" give
        // "login=a%20b&password=p"; the elvis covers a null query.
        val encodedBody = builder.build().encodedQuery ?: ""

        // The query string becomes the body with the form-urlencoded media type, so the server
        // reads the pairs as form fields.
        val body = encodedBody.toRequestBody("application/x-www-form-urlencoded".toMediaType())
        return publicAccessApi4.signUpUser(body)
    }

    fun stopImitateCameraOfflineTemporary(cameraId: String, isEmbedded: Boolean): NetworkCall<Void> {
        val (sid, cid) = CameraTag.valueOf(cameraId)

        return if (isEmbedded) {
            api4.stopImitateServerOfflineTemporary(sid)
        } else {
            api4.stopImitateCameraOfflineTemporary(sid, cid)
        }
    }

    // Calls without cameraId
    @JvmOverloads
    fun createServer(name: String, deviceIdType: String? = null, deviceId: String? = null, timeoutInSeconds: Int? = 600, timezone: String? = null): NetworkCall<AttachmentToken> {
        return api4.createServer(name, deviceIdType, deviceId, timeoutInSeconds, timezone)
    }

    fun enableVideoPreviewGlobally(value: Boolean): NetworkCall<Void> {
        return api4.enableVideoPreviewGlobally(value)
    }

    /**
     * Cached lookup; includeModels defaults to false and purpose to WIZARD_PURPOSE.
     */
    @JvmOverloads
    fun getCameraVendors(includeModels: Boolean = false, purpose: String = WIZARD_PURPOSE): NetworkCall<List<CameraVendor>> {
        return cachedApi4.getCameraVendors(includeModels, purpose)
    }

    fun getCameras(): NetworkCall<List<Server>> {
        return api4.getCameras()
    }

    fun getPartnerInfo(partnerId: String): NetworkCall<PartnerInfo> {
        return publicAccessApi4.getPartnerInfo(partnerId)
    }

    fun getSharedEvent(token: String): NetworkCall<SharedEvent> {
        return api4.getSharedEvent(token)
    }

    fun getSharedEvents(): NetworkCall<List<SharedEvent>> {
        return api4.getSharedEvents()
    }

    fun getUser(): NetworkCall<User> {
        return api4.getUser()
    }

    /**
     * Global variant of the temporary mute: only the period, converted with toSeconds, is sent.
     */
    fun muteAlertsTemporaryGlobally(period: Long): NetworkCall<Void> {
        val seconds = period.toSeconds()
        return api4.muteAlertsTemporaryGlobally(seconds)
    }

    fun removeTemporaryAlertsMuteGlobally(): NetworkCall<Void> {
        return api4.removeTemporaryAlertsMuteGlobally()
    }

    fun requestArchiveStreamUrl(callback: CallStatusListener<VideoUrl>, cameraId: String, startTime: Date, endTime: Date, playbackRate: Int, imageQuality: ImageQuality, videoCodec: String, audioCodec: String) {
        // Archive mode with both time bounds and a playback rate, and the access token id added to
        // the URL.
        enqueueGetStreamUrl(callback, false, cameraId, startTime, endTime, playbackRate, imageQuality, videoCodec, audioCodec, true)
    }

    fun requestLiveStreamUrl(callback: CallStatusListener<VideoUrl>, cameraId: String, imageQuality: ImageQuality, videoCodec: String, audioCodec: String) {
        // Live mode passes null times and rate, so the URL has no time bounds; the token id is
        // still added.
        enqueueGetStreamUrl(callback, true, cameraId, null, null, null, imageQuality, videoCodec, audioCodec, true)
    }

    fun requestPublicLiveStreamUrl(callback: CallStatusListener<VideoUrl>, cameraId: String, imageQuality: ImageQuality, videoCodec: String, audioCodec: String) {
        // Same as live mode but without the token, so it never waits for a token refresh.
        enqueueGetStreamUrl(callback, true, cameraId, null, null, null, imageQuality, videoCodec, audioCodec, false)
    }

    fun respondSpecialOffers(offer: String, accept: Boolean): NetworkCall<Void> {
        return api4.respondSpecialOffers(offer, accept)
    }

    fun restorePassword(login: String): NetworkCall<Void> {
        return publicAccessApi4.restorePassword(login)
    }

    @JvmOverloads
    fun shareEvent(eventId: String, name: String? = null, description: String? = null): NetworkCall<SharedEvent> {
        return api4.shareEvent(eventId, name, description)
    }

    fun unshareEvent(token: String): NetworkCall<Void> {
        return api4.unshareEvent(token)
    }

    fun updateUserFields(fields: Map<String, Any?>): NetworkCall<Void> {
        return api4.updateUserFields(fields)
    }

    /**
     * Reports the stream URL through the listener instead of returning a NetworkCall, because it
     * may first have to wait for an asynchronous token refresh.
     */
    private fun enqueueGetStreamUrl(
        callback: CallStatusListener<VideoUrl>,
        isLiveMode: Boolean,
        cameraId: String,
        startTime: Date?,
        endTime: Date?,
        playbackRate: Int?,
        imageQuality: ImageQuality,
        videoCodec: String,
        audioCodec: String,
        addAccessToken: Boolean
    ) {
        val (sid, cid) = CameraTag.valueOf(cameraId)
        // Evaluates to "live" when isLiveMode is true and "archive" otherwise, and is passed as
        // the URL part.
        val mode: String = isLiveMode.takeIf { it }?.let { "live" } ?: "archive"

        // Fast path: with no token needed, or a token that has not expired, the URL is built and
        // posted to the listener before this method returns.
        if (!addAccessToken || !zentarixNetworkSdk.isAccessTokenExpired) {
            val url = doGetStreamUrl(startTime, endTime, this, mode, sid, cid, playbackRate, videoCodec, audioCodec, imageQuality, addAccessToken)
            callback.postValue(null, VideoUrl(url))
            return
        }

        // The listener is first told the request is prepared, so it sees that state before the
        // value or error posted after the refresh.
        callback.postPrepared(null)
        log.debug("update access token - before stream url request, on token expired")

        // Runs the callback once the SDK has tried to refresh the token; the URL is built inside
        // it so the refreshed token id is the one read.
        zentarixNetworkSdk.runWithFreshAccessToken(false) { _, _, isSuccess ->
            if (isSuccess) {
                // Rebuilds the URL with the same arguments as the fast path, now reading the
                // refreshed token.
                val url = doGetStreamUrl(startTime, endTime, this, mode, sid, cid, playbackRate, videoCodec, audioCodec, imageQuality, addAccessToken)

                log.debug("do enqueue after successful access token update")
                callback.postValue(null, VideoUrl(url))
            } else {
                log.debug("do enqueue after access token update failed, error will be thrown natural way")
                // A failed refresh produces no URL; the listener gets an error with both arguments
                // null.
                callback.postError(null, null)
            }
        }
    }
}
