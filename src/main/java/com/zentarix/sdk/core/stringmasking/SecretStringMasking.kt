/*
 * Replaces any input with one fixed mask, hiding its length too.
 */
package com.zentarix.sdk.core.stringmasking

class SecretStringMasking(private val mask: String) : StringMapper {

    /**
     * Defaults give "****".
     */
    constructor(maskChar: Char = '*', length: Int = 4) : this(maskChar.toString().repeat(length))

    override fun map(src: String): String = mask
}
