/*
 * Holds one user's notification settings for one camera: event-type flags, channel flags,
 * restrictions and a mute deadline, read and written under snake_case JSON keys.
 */
package com.zentarix.sdk.network.data.v5.notificationsettings

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Because channels and muteUntil override MuteInfo and NotificationChannelsInfo, code that takes
 * either interface can be passed this type directly.
 */
data class NotificationSettings(
    @field:JsonName("user_id")
    val userId: String,
    @field:JsonName("camera_id")
    val cameraId: String,
    @field:JsonName("event_types")
    val eventTypes: EventTypeSwitches,
    @field:JsonName("channels")
    override val channels: ChannelSwitches,
    @field:JsonName("restrictions")
    val restrictions: NotificationSettingsRestrictions,
    @field:JsonName("mute_until")
    override val muteUntil: Long,
) : MuteInfo, NotificationChannelsInfo
