/*
 * Pairs a key string with its desc text; both are null when absent.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class KeyDescriptionDto {
    @SerializedName("desc")
    var desc: String? = null

    @SerializedName("key")
    var key: String? = null
}
