package com.zentarix.sdk.network.utils.valuemapper

import com.zentarix.sdk.core.stringmasking.StringMapper

internal class HttpQueryValueMapper(override val key: String, override val valueMapper: StringMapper) : NamedStringMapper {
    // Matches the value of the query parameter up to the next '&' or the end of the string
    private val pattern = "(?<=${key}=).*?(?=(&|$))".toRegex()

    /**
     * An empty value still matches, so valueMapper may also receive an empty string.
     */
    override fun map(src: String): String = pattern.replace(src) {
        valueMapper.map(it.value)
    }
}
