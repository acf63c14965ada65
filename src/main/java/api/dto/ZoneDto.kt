/*
 * Describes one zone from JSON: its status, code, name and key strings plus a manageable flag.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class ZoneDto(
    @SerializedName("status")
    var status: String?,
    @SerializedName("manageable")
    var manageable: Boolean?,
    @SerializedName("code")
    var code: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("key")
    var key: String?
)
