package api.dto

import n8.b_2

/**
 * Single nullable key that defaults to null.
 */
internal class KeyDto {
    @b_2("key")
    val key: String? = null
}
