/*
 * Replaces every literal occurrence of a substring with one masked placeholder.
 */
package com.zentarix.sdk.network.utils.valuemapper

import com.zentarix.sdk.core.stringmasking.StringMapper

internal class PlainStringMapper(private val substring: String, valueMapper: StringMapper) : StringMapper {
    /**
     * The placeholder is computed once here, so each replacement uses the same value.
     */
    private val placeholder = valueMapper.map(substring)
    override fun map(src: String): String = src.replace(substring, placeholder)
}
