/*
 * Holds nullable on/off notification flags per event type.
 */
package com.zentarix.sdk.network.data.v5.notificationsettings

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The doorbellCall field is read and written under the JSON key "doorbell-call" rather than its
 * property name.
 */
data class EventTypeSwitches(
    val sound: Boolean?,
    val motion: Boolean?,
    val status: Boolean?,
    @field:JsonName("doorbell-call")
    val doorbellCall: Boolean?,
)
