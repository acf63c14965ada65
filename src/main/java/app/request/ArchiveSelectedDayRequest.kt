package app.request

import app.json.JsonName

/**
 * day is a nullable string, and its format is not checked here.
 */
internal data class ArchiveSelectedDayRequest(
    @JsonName("camera_pk") private val cameraId: Int,
    @JsonName("day") private val day: String?
)
