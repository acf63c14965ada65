/*
 * Gson request body that gives a time span as Long start and end values.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

data class ExportVideoRequest(
    @JsonName("end_time") private val endTime: Long,
    @JsonName("start_time") private val startTime: Long
)
