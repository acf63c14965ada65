/*
 * Holds the request body for looking up one camera's notification settings, with the JSON keys set
 * on each field.
 */
package com.zentarix.sdk.network.data.v5.notificationsettings

import com.google.gson.annotations.SerializedName as JsonName

data class FindOneNotificationSettingsRequestBody(
    @field:JsonName("camera_id")
    val cameraId: String,
    @field:JsonName("user")
    val user: String? = null,
    @field:JsonName("projection")
    val projection: Map<String, Any?>,
)
