package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * The data field may be null, so callers must check it before use.
 */
data class SystemOnTestDto (
        @field:b_2("data") val data: TestZoneDto?
)
