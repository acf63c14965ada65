package app.request

import com.google.gson.annotations.SerializedName as JsonName

// {"camera_pk":2,"event_pk":1}
data class RemoveCameraEvent(
    @JsonName("camera_pk") private val cameraId: Int,
    @JsonName("event_pk") private val eventId: Int
)
