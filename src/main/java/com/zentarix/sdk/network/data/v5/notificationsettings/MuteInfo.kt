package com.zentarix.sdk.network.data.v5.notificationsettings

/**
 * Until when (epoch seconds) notifications are muted; negative means for good.
 */
interface MuteInfo {
    val muteUntil: Long?
}

/**
 * Which notification channels are switched on.
 */
interface NotificationChannelsInfo {
    val channels: ChannelSwitches?
}
