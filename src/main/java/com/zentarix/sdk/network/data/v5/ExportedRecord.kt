/*
 * Describes an exported video record read from JSON, with times given as seconds in doubles. The
 * getters convert those times to epoch milliseconds for code that works in millis.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

import java.util.concurrent.TimeUnit

data class ExportedRecord(
    @SerializedName("id")
    val id: String,
    @SerializedName("camera")
    val cameraId: String,
    @SerializedName("created_at")
    val createdAt: Double,
    @SerializedName("start_time")
    val startTime: Double,
    @SerializedName("end_time")
    val endTime: Double,
    @SerializedName("status")
    val status: ExportedRecordStatus,
    @SerializedName("progress")
    val progress: Int,
    @SerializedName("file_size")
    val fileSizeInBytes: Long,
    @SerializedName("preview_url")
    val previewUrl: String?,
    @SerializedName("video_url")
    val videoUrl: String?,
) {

    /**
     * The value is multiplied by 1000 and truncated toward zero, so 12.3456 s becomes 12345 ms and
     * any sub-millisecond part is dropped.
     */
    val createdAtMillis: Long
        get() = (createdAt * TimeUnit.SECONDS.toMillis(1)).toLong()

    val startTimeMillis: Long
        get() = (startTime * TimeUnit.SECONDS.toMillis(1)).toLong()

    val endTimeMillis: Long
        get() = (endTime * TimeUnit.SECONDS.toMillis(1)).toLong()
}
