package app.request

import app.json.JsonName

/**
 * enable is a required Boolean, paired with the camera_pk it applies to.
 */
internal data class EnablePushNotificationRequest(
        @JsonName("camera_pk") private val cameraId: Int,
        @JsonName("enable") private val enable: Boolean
)
