package com.zentarix.sdk.network.data.v5.notificationsettings

import com.google.gson.annotations.SerializedName as b_2

/**
 * The default entry may be null; items is non-nullable but may be empty.
 */
public data class NotificationSettingsList(
    @b_2("default") val default: NotificationSettings?,
    @b_2("items") val items: List<NotificationSettings>,
)
