package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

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
    @b_2("user")
    val userId: String?,
    @b_2("platform")
    val platform: String,
    @b_2("device_id")
    val deviceId: String,
    @b_2("token")
    val fcmToken: String,
    @b_2("app_id")
    val appId: String,
    @b_2("language")
    val language: String,
    @b_2("sandbox")
    val isSandbox: Boolean
)
