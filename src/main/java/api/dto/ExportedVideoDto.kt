/*
 * Describes an exported video as parsed by Gson, with its status, links, file size and time range.
 * Every field is nullable, and two property names differ from their keys: created_at maps to
 * createAt and camera to cameraId.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class ExportedVideoDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("video_url")
    val videoUrl: String? = null,

    @SerializedName("created_at")
    val createAt: String? = null,

    @SerializedName("preview_url")
    val previewUrl: String? = null,

    @SerializedName("camera")
    val cameraId: String? = null,

    @SerializedName("file_size")
    val fileSize: Long? = null,

    @SerializedName("start_dt")
    val startDate: String? = null,

    @SerializedName("end_dt")
    val endDate: String? = null,
)
