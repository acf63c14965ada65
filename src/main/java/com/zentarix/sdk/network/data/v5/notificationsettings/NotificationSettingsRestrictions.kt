package com.zentarix.sdk.network.data.v5.notificationsettings

import com.google.gson.annotations.SerializedName

/**
 * Доступные каналы и типы событий уведомлений
 */
public data class NotificationSettingsRestrictions(
    @SerializedName("available_channels") val availableChannels: ChannelSwitches?,
    @SerializedName("available_event_types") val availableEventTypes: EventTypeSwitches?,
)
