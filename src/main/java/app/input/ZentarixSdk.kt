/*
 * Sets up the video SDK. initZentarixNetworkSdk keeps a device id in DataStore, builds the network
 * SDK for the configured hosts, initializes the VLC player and then creates the UI gateway from
 * the network SDK. buildAccessTokenJson turns a camera player's auth data into a JSON token
 * string.
 */
package app.input

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import app.cache.DataStore
import com.google.gson.Gson
import com.zentarix.sdk.logger.TimberLogger
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.service.ClientInfo
import com.zentarix.sdk.network.service.HttpLogLevel
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.player.vlc.ZentarixVlcPlayerSdk
import com.zentarix.sdk.ui.impl.ZentarixUiGateway
import com.cyrafen.krona.domain.model.CameraPlayer
import com.cyrafen.krona.domain.model.ZentarixAccessToken
import java.io.File
import java.util.Date
import java.util.UUID

/**
 * networkSdk and uiGateway stay null until initZentarixNetworkSdk runs.
 */
class ZentarixSdk(
    private val context: Context,
    private val dataStore: DataStore
) {

    var networkSdk: ZentarixNetworkSdk? = null
    var uiGateway: ZentarixUiGateway? = null

    /**
     * Copies the player's auth fields into ZentarixAccessToken in constructor order and serializes
     * it with Gson; a null player gives an empty string, not null.
     */
    internal fun buildAccessTokenJson(firstCameraPlayer: CameraPlayer?): String {
        val getStringID = firstCameraPlayer?.id
        // The time of this call is the token's created_at.
        val timeInMillis = Date().time
        val cameraAccessToken = if (firstCameraPlayer != null) {
            Gson().toJson(
                ZentarixAccessToken(
                    firstCameraPlayer.id,
                    firstCameraPlayer.auth.deviceInstanceId,
                    firstCameraPlayer.auth.clientType,
                    firstCameraPlayer.auth.clientVersion.toString(),
                    firstCameraPlayer.auth.expiresIn,
                    firstCameraPlayer.auth.accessToken,
                    firstCameraPlayer.auth.ownerId,
                    firstCameraPlayer.auth.ownerType,
                    firstCameraPlayer.auth.apiHost,
                    timeInMillis.toString(),
                    firstCameraPlayer.auth.refreshToken,
                    firstCameraPlayer.auth.scope,
                    firstCameraPlayer.auth.hmacSecret,
                    firstCameraPlayer.auth.tokenType
                )
            )
        } else {
            null
        }
        return cameraAccessToken ?: ""
    }

    companion object {
        /** The settings of the video cloud's hosts (a stand-in on this machine in the tests and the start). */
        const val API_URL_PROPERTY = "krona.cloudApiUrl"
        const val STREAMING_URL_PROPERTY = "krona.cloudStreamingUrl"

        /**
         * Both getters read the system property on every access, so a property set before
         * initZentarixNetworkSdk runs changes the hosts; without it the default host is used.
         */
        val apiUrl: String get() = System.getProperty(API_URL_PROPERTY) ?: "https://api.zentarix.com/"
        val streamingUrl: String get() = System.getProperty(STREAMING_URL_PROPERTY) ?: "https://streaming.zentarix.com/"
    }

    internal suspend fun initZentarixNetworkSdk() {
        val httpLogLevel =  HttpLogLevel.NONE
        val logger: Logger = TimberLogger
        val deviceKey = stringPreferencesKey("DEVICE_ID")
        // A missing or empty device id is replaced by a random UUID, so later runs reuse the same
        // id in ClientInfo.
        if (dataStore.getResult(deviceKey)
                .isNullOrEmpty()
        ) dataStore.saveResult(
            deviceKey,
            UUID.randomUUID().toString()
        )
        // Falls back to an empty string if the stored value still reads as null.
        val uuid = dataStore.getResult(deviceKey) ?: ""
        // apiUrl fills three host arguments and streamingUrl one; each call replaces any earlier
        // networkSdk.
        networkSdk = ZentarixNetworkSdk(
            null,
            apiUrl,
            streamingUrl,
            apiUrl,
            apiUrl,
            "YOUR_CLIENT_ID",
            "sample-api",
            "1.0.1",
            ClientInfo(
                uuid,
                "sample",
                "Android"
            ),
            300000,
            true,
            true,
            3,
            false,
            logger,
            null,
            false,
            File(context.applicationInfo.dataDir),
            httpLogLevel,
            false
        )
        // The player SDK is initialized before the UI gateway is created from the networkSdk set
        // just above.
        ZentarixVlcPlayerSdk.initWithDefaultOptions(context)
        uiGateway = networkSdk?.let {
            ZentarixUiGateway(it, logger)
        }
    }
}
