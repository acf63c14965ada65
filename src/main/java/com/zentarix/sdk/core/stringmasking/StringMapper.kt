package com.zentarix.sdk.core.stringmasking

/**
 * Turns a string into another one, e.g. hides secrets before a text is logged.
 */
interface StringMapper {
    fun map(src: String): String
}
