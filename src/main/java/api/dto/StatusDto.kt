/*
 * Holds status and status_code as strings; both are val and are set by Gson.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class StatusDto {
    @SerializedName("status")
    val status: String? = null

    @SerializedName("status_code")
    val statusCode: String? = null
}
