/*
 * Module-internal Gson body with the same shape as CameraIdRequest: one camera key.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

internal data class IdCameraDtoRequest(@JsonName("camera_pk") private val cameraId: Int)
