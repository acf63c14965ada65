package api.dto

import n8.b_2

/**
 * key and desc are each nullable; either may be null without the other.
 */
class KeyDescriptionDto {
    @b_2("desc")
    var desc: String? = null

    @b_2("key")
    var key: String? = null
}
