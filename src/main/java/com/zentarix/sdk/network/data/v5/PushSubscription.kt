package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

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
    @b_2("id")
    val subscriptionId: String,
    @b_2("user_id")
    val userId: String,
    @b_2("device_id")
    val deviceId: String,
    @b_2("platform")
    val platform: String,
    @b_2("token")
    val fcmToken: String,
    @b_2("app_id")
    val appId: String,
    @b_2("sandbox")
    val isSandbox: Boolean,
    @b_2("active")
    val isActive: Boolean
)
