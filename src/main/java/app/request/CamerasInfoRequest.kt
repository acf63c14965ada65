package app.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The cameras whose details are asked for, by id.
 */
class CamerasInfoRequest(
    @JsonName("ids") private val ids: List<Int>
)
