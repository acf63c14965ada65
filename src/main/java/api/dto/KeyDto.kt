/*
 * Gson DTO holding the single nullable string read from "key".
 */
package api.dto

import com.google.gson.annotations.SerializedName

class KeyDto {
    @SerializedName("key")
    val key: String? = null
}
