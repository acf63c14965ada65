package com.zentarix.sdk.network.data.v5.notificationsettings

import serialization.JsonName

/**
 * Only user has a default (null); cameraId and projection must always be passed.
 */
data class FindOneNotificationSettingsRequestBody(
    @field:JsonName("camera_id")
    val cameraId: String,
    @field:JsonName("user")
    val user: String? = null,
    @field:JsonName("projection")
    val projection: Map<String, Any>,
)
