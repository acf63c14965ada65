/*
 * Holds on/off flags for the email and push notification channels.
 */
package com.zentarix.sdk.network.data.v5.notificationsettings

/**
 * Both flags are nullable, so either one may be unset.
 */
data class ChannelSwitches(
    val email: Boolean?,
    val push: Boolean?,
)
