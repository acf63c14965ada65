package com.zentarix.sdk.network.data.v5.notificationsettings

import com.google.gson.annotations.SerializedName as b_2

/**
 * Доступные каналы и типы событий уведомлений
 */
public data class NotificationSettingsRestrictions(
    @b_2("available_channels") val availableChannels: ChannelSwitches?,
    @b_2("available_event_types") val availableEventTypes: EventTypeSwitches?,
)
