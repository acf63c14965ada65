package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Single nullable key that defaults to null.
 */
class KeyDto {
    @b_2("key")
    val key: String? = null
}
