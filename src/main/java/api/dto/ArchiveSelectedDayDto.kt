/*
 * Gson maps type, start_time and duration here; missing keys leave these primitives at zero.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class ArchiveSelectedDayDto(

    @SerializedName("type")
    val type: Int,

    @SerializedName("start_time")
    val startTime: Long,

    @SerializedName("duration")
    val duration: Int
)
