package app.input

/**
 * Where this device's push token comes from, and the platform name sent with it as the device
 * type.
 */
interface PushTokenManager {
    val platform: String

    suspend fun getToken(): String
}
