/*
 * Gson request body that turns push notifications on or off for one camera.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

data class EnablePushNotificationRequest(
        @JsonName("camera_pk") private val cameraId: Int,
        @JsonName("enable") private val enable: Boolean
)
