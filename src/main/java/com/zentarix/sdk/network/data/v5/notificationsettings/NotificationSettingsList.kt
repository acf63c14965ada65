/*
 * Holds an optional default settings entry and the list of settings items, as Gson-mapped fields.
 */
package com.zentarix.sdk.network.data.v5.notificationsettings

import com.google.gson.annotations.SerializedName

public data class NotificationSettingsList(
    @SerializedName("default") val default: NotificationSettings?,
    @SerializedName("items") val items: List<NotificationSettings>,
)
