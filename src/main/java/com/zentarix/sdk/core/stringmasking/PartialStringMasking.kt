/*
 * Masks the trailing characters of a string with a single repeated character.
 */
package com.zentarix.sdk.core.stringmasking

import kotlin.math.min

class PartialStringMasking(
    val maskLastN: Int = 0,
    val maskChar: Char = '*'
) : StringMapper {

    // maskLastN == 0 masks the whole string
    override fun map(src: String): String {
        // Capping at the string length means "abc" with maskLastN 5 becomes "***", and with 2
        // becomes "a**".
        val length = if (maskLastN == 0) src.length else min(src.length, maskLastN)
        return src.take(src.length - length) + maskChar.toString().repeat(length)
    }
}
