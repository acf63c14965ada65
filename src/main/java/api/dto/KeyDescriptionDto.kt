package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * key and desc are each nullable; either may be null without the other.
 */
class KeyDescriptionDto {
    @b_2("desc")
    var desc: String? = null

    @b_2("key")
    var key: String? = null
}
