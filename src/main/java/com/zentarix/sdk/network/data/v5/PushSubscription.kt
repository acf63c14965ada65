package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Push subscription data.
 *
 * @property subscriptionId Subscription ID
 * @property userId User ID
 * @property deviceId Device ID
 * @property platform Subscription platform
 * @property fcmToken FCM push token
 * @property appId Application ID
 * @property isSandbox `true` if sandbox is used
 * @property isActive `true` if subscription is active
 */
data class PushSubscription(
    @SerializedName("id")
    val subscriptionId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("token")
    val fcmToken: String,
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("sandbox")
    val isSandbox: Boolean,
    @SerializedName("active")
    val isActive: Boolean
)
