package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Push subscription request data.
 *
 * @property userId User ID
 * @property platform Subscription platform
 * @property deviceId Device ID
 * @property fcmToken FCM push token
 * @property appId Application ID
 * @property language Language code
 * @property isSandbox `true` if sandbox is used
 */
data class PushSubscriptionRequest(
    @SerializedName("user")
    val userId: String?,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("token")
    val fcmToken: String,
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("sandbox")
    val isSandbox: Boolean
)
