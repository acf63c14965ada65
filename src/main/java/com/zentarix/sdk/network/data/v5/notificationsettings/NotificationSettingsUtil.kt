/*
 * Maps MuteInfo's mute time to a NotificationState and summarizes its email and push switches;
 * both mute checks re-run notificationState, reading the clock each time.
 */
@file:JvmName("NotificationSettingsUtil")

package com.zentarix.sdk.network.data.v5.notificationsettings

import com.zentarix.sdk.network.data.v5.user.NotificationState

val MuteInfo.notificationState: NotificationState
    get() {
        // Seconds times 1000 matches currentTimeMillis; null becomes 0, so it ends as TurnedOn.
        val muteUntilTime = (muteUntil ?: 0L) * 1000 // mute until задаётся в секундах

        return when {
            muteUntilTime < 0L -> NotificationState.TurnedOff.Permanently
            muteUntilTime > System.currentTimeMillis() -> NotificationState.TurnedOff.Temporarily(muteUntilTime)
            else -> NotificationState.TurnedOn
        }
    }

val MuteInfo.isAlertsMuted: Boolean
    get() = notificationState is NotificationState.TurnedOff

val MuteInfo.isAlertsTemporaryMuted: Boolean
    get() = notificationState is NotificationState.TurnedOff.Temporarily

/**
 * Null channels gives false here and below, since null equals neither true nor false.
 */
val NotificationChannelsInfo.allNotificationChannelsTurnedOff: Boolean
    get() = channels?.email == false && channels?.push == false

val NotificationChannelsInfo.anyNotificationChannelTurnedOff: Boolean
    get() = channels?.email == false || channels?.push == false

val NotificationChannelsInfo.anyNotificationChannelTurnedOn: Boolean
    get() = channels?.email == true || channels?.push == true
