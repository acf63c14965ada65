package com.zentarix.sdk.network.service

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.calladapter.NetworkCallAdapterFactory
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v4.GranteePermissions
import com.zentarix.sdk.network.data.v4.NotificationChannels
import com.zentarix.sdk.network.data.v4.SharedEvent
import com.zentarix.sdk.network.data.v4.User
import com.zentarix.sdk.network.data.v5.ArchiveDateRangeResponseItem
import com.zentarix.sdk.network.data.v5.ArchiveRecordsList
import com.zentarix.sdk.network.data.v5.RecordingDayScheduleInterval
import com.zentarix.sdk.network.data.v5.RecordingSchedule
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.data.v5.auth.AccessTokenHolder
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.CallStatusObservable
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.serialization.AccessTokenDeserializer
import com.zentarix.sdk.network.serialization.AccessTokenHolderDeserializer
import com.zentarix.sdk.network.serialization.ArchiveDateRangeResponseItemDeserializer
import com.zentarix.sdk.network.serialization.ArchiveRecordListDeserializer
import com.zentarix.sdk.network.serialization.DateDeserializer
import com.zentarix.sdk.network.serialization.DateSerializer
import com.zentarix.sdk.network.serialization.DayRecordingScheduleIntervalSerializer
import com.zentarix.sdk.network.serialization.GranteePermissionsDeserializer
import com.zentarix.sdk.network.serialization.NotificationChannelsDeserializer
import com.zentarix.sdk.network.serialization.ObjectedArrayTypeAdapterFactory
import com.zentarix.sdk.network.serialization.RecordingScheduleSerializer
import com.zentarix.sdk.network.serialization.SdkResponseTypeAdapterFactory
import com.zentarix.sdk.network.serialization.SharedEventDeserializer
import com.zentarix.sdk.network.serialization.V4UserDeserializer
import com.zentarix.sdk.network.service.secretkeeper.NetworkSecretStringMapper
import com.zentarix.sdk.network.service.v5.Api5Service
import com.zentarix.sdk.network.service.v5.api.Api5AuthorizationInterceptor
import com.zentarix.sdk.network.utils.CallsTimeoutHandler
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Entry of the network SDK: holds the access token and the services built for it, and builds the
 * Retrofit services every call goes through.
 */
class ZentarixNetworkSdk(
    accessToken: AccessToken?,
    val baseApiUrl: String,
    val streamingBaseUrl: String,
    val customerCloudsBaseUrl: String,
    val publicApi5Url: String?,
    private val authClientId: String,
    private val partnerId: String,
    private val clientVersion: String,
    private val clientInfo: ClientInfo,
    /** Milliseconds a call may take before it fails with a timeout. */
    val timeout: Long,
    val updateAccessTokenBeforeRequest: Boolean,
    val updateAccessTokenOnAuthError: Boolean,
    val maxRetriesAllowed: Int,
    val isRequestSigningEnabled: Boolean,
    private val logger: Logger,
    /** The client the SDK's clients are derived from; null for a new one. */
    okHttpClient: OkHttpClient?,
    /** Whether services built with useCache() get a disk cache in [cacheDir]. */
    private val isCacheEnabled: Boolean,
    private val cacheDir: File,
    private val httpLogLevel: HttpLogLevel,
    /** Whether HTTP logs may show tokens and passwords; otherwise they are masked. */
    isSecretsLoggingAllowed: Boolean,
) {

    /**
     * Who a service's requests are authorized as. isNeeded = false sends them without a token.
     */
    class AuthorizationAttributes(
        val isNeeded: Boolean = true,
        val accessTokenRetriever: () -> AccessToken?,
        val isRequestSigningEnabled: Boolean = false,
    )

    internal val _secretKeeper: NetworkSecretStringMapper? =
        if (isSecretsLoggingAllowed) null else NetworkSecretStringMapper(accessToken)

    val callsTimeoutHandler = CallsTimeoutHandler(timeout)

    /**
     * Sees the status changes of every call made through this SDK.
     */
    val globalCallObservable = CallStatusObservable<Any?>(logger)

    /**
     * Logs ahead of the given client's own interceptors, so those run closer to the network.
     */
    private val httpClient: OkHttpClient = (okHttpClient ?: OkHttpClient()).newBuilder().apply {
        interceptors().add(0, HttpLoggingInterceptor { message ->
            logger.debug(_secretKeeper?.map(message) ?: message)
        }.apply { level = HttpLoggingInterceptor.Level.valueOf(httpLogLevel.name) })
    }.build()

    private val cache: Cache by lazy { Cache(File(cacheDir, "zentarix-http-cache"), CACHE_SIZE_BYTES) }

    @Volatile
    private var services = NetworkServicesHolder(
        this, accessToken, authClientId, partnerId, clientVersion, clientInfo, logger
    )

    val accessToken: AccessToken?
        get() = services.accessToken

    /**
     * The v5 API of the current token; null while there is no token.
     */
    val api5Service: Api5Service?
        get() = services.api5

    /**
     * Replaces the token; every service is rebuilt for the new one.
     */
    fun setAccessToken(accessToken: AccessToken?) {
        accessToken?.let { _secretKeeper?.onNewAccessToken(it) }
        services = NetworkServicesHolder(this, accessToken, authClientId, partnerId, clientVersion, clientInfo, logger)
    }

    fun hasAccessToken(): Boolean = accessToken != null

    fun getAccessTokenId(): String? = accessToken?.id

    /**
     * False without a token: there is nothing to refresh.
     */
    val isAccessTokenExpired: Boolean
        get() = accessToken?.let { !it.expiresAt.after(Date()) } ?: false

    /**
     * Runs block with a token that is not expired: the current one, or a refreshed one when it has
     * expired or forceRefresh is set. block gets the token, the refresh error and whether a usable
     * token is there.
     */
    fun runWithFreshAccessToken(
        forceRefresh: Boolean,
        block: (accessToken: AccessToken?, error: NetworkError?, success: Boolean) -> Unit
    ) {
        val current = accessToken
        if (current == null) {
            block(null, null, false)
            return
        }
        if (!forceRefresh && !isAccessTokenExpired) {
            block(current, null, true)
            return
        }
        services.authService.refreshAccessToken(current).enqueue(object : CallStatusListener<AccessToken> {
            override fun onChanged(
                call: NetworkCall<AccessToken>?,
                status: CallStatusListener.CallStatus,
                value: AccessToken?,
                error: NetworkError?
            ) {
                when {
                    status == CallStatusListener.CallStatus.SUCCEEDED && value != null -> {
                        setAccessToken(value)
                        block(value, null, true)
                    }
                    status.isCompleted() -> block(null, error, false)
                }
            }
        })
    }

    fun serviceBuilder(baseUrl: String = baseApiUrl): ServiceBuilder = RetrofitServiceBuilder(baseUrl)

    private inner class RetrofitServiceBuilder(private val baseUrl: String) : ServiceBuilder {
        private val serviceInterceptors = mutableListOf<Interceptor>()
        private var withCache = false

        override fun withAuthorization(authorizationAttributes: AuthorizationAttributes?): ServiceBuilder = apply {
            val attributes = authorizationAttributes
                ?: AuthorizationAttributes(true, { accessToken }, isRequestSigningEnabled)
            if (attributes.isNeeded) {
                serviceInterceptors += Api5AuthorizationInterceptor(attributes.isRequestSigningEnabled, attributes.accessTokenRetriever)
            }
        }

        override fun useCache(): ServiceBuilder = apply { withCache = true }

        override fun interceptor(interceptor: Interceptor): ServiceBuilder = apply { serviceInterceptors += interceptor }

        override fun <T> build(serviceClass: Class<T>): T =
            retrofit().addConverterFactory(GsonConverterFactory.create(defaultGson)).build().create(serviceClass)

        /**
         * For services whose calls answer with raw bodies: no JSON converter.
         */
        override fun <T> buildBinary(serviceClass: Class<T>): T = retrofit().build().create(serviceClass)

        private fun retrofit(): Retrofit.Builder {
            val client = httpClient.newBuilder().apply {
                // Ahead of the logging interceptor, so the log shows the request as it is sent.
                serviceInterceptors.asReversed().forEach { interceptors().add(0, it) }
                if (withCache && isCacheEnabled) cache(cache)
            }.build()
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(NetworkCallAdapterFactory.create(this@ZentarixNetworkSdk, logger))
        }
    }

    companion object {
        private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024

        @JvmStatic
        val defaultGson: Gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .registerTypeAdapter(Date::class.java, DateSerializer())
            .registerTypeAdapter(AccessToken::class.java, AccessTokenDeserializer())
            .registerTypeAdapter(AccessTokenHolder::class.java, AccessTokenHolderDeserializer())
            .registerTypeAdapter(ArchiveRecordsList::class.java, ArchiveRecordListDeserializer())
            .registerTypeAdapter(ArchiveDateRangeResponseItem::class.java, ArchiveDateRangeResponseItemDeserializer())
            .registerTypeAdapter(RecordingSchedule::class.java, RecordingScheduleSerializer())
            .registerTypeAdapter(RecordingDayScheduleInterval::class.java, DayRecordingScheduleIntervalSerializer())
            .registerTypeAdapter(GranteePermissions::class.java, GranteePermissionsDeserializer())
            .registerTypeAdapter(NotificationChannels::class.java, NotificationChannelsDeserializer())
            .registerTypeAdapter(SharedEvent::class.java, SharedEventDeserializer())
            .registerTypeAdapter(User::class.java, V4UserDeserializer())
            .registerTypeAdapterFactory(ObjectedArrayTypeAdapterFactory())
            // Registered last so it sees every type first and unwraps the API envelope.
            .registerTypeAdapterFactory(SdkResponseTypeAdapterFactory())
            .create()

        @JvmStatic
        fun toJson(src: Any?): String = defaultGson.toJson(src)

        /**
         * A timeout of the given minutes, in milliseconds.
         */
        @JvmStatic
        fun modifiedTimeout(minutes: Int): Long = TimeUnit.MINUTES.toMillis(minutes.toLong())
    }
}
