/*
 * Gson request body that carries only a camera key, under camera_pk.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

data class CameraIdRequest(@JsonName("camera_pk") private val cameraId: Int)
