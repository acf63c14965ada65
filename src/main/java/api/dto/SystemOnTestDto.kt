/*
 * Wraps one TestZoneDto read from the data key of a response.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class SystemOnTestDto (
        @field:SerializedName("data") val data: TestZoneDto?
)
