package app.request

import app.json.JsonName

/**
 * This has the same shape as CameraIdRequest: a single camera_pk field.
 */
internal data class IdCameraDtoRequest(@JsonName("camera_pk") private val cameraId: Int)
