/*
 * Maps a NotificationStatus onto a NotificationState, reading dndExpiresAt as seconds.
 */
@file:JvmName("NotificationStatusKt")

package com.zentarix.sdk.network.data.v5.user

/** Transform [NotificationStatus] status to state with more info. */
val NotificationStatus.notificationState: NotificationState
    get() {
        val untilMillis = (dndExpiresAt * 1000L).toLong()
        // Negative means off for good; e.g. 5 becomes 5000 ms, already past, so TurnedOn.
        return when {
            untilMillis < 0 -> NotificationState.TurnedOff.Permanently
            untilMillis > System.currentTimeMillis() -> NotificationState.TurnedOff.Temporarily(untilMillis)
            else -> NotificationState.TurnedOn
        }
    }
