/*
 * Gson DTO carrying a mutable redirect string and a read-only rid.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class RedirectDto {
    @SerializedName("redirect")
    var redirect: String? = null

    @SerializedName("rid")
    val rid: String? = null
}
