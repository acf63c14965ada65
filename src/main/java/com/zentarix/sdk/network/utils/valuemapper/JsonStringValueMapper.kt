/*
 * Rewrites the value of every JSON string pair whose key matches, passing the unquoted value
 * through the mapper; whitespace around the colon is dropped, so "pw" : "abc" becomes
 * "pw":"<mapped abc>".
 */
package com.zentarix.sdk.network.utils.valuemapper

import com.zentarix.sdk.core.stringmasking.StringMapper

internal class JsonStringValueMapper(
    override val key: String,
    override val valueMapper: StringMapper
) : NamedStringMapper {
    private val pattern = "(?<=\"${key}\")\\s*?:\\s*\".*?\"".toRegex()
    private val helperPattern = "\\s*:\\s*?\"(.*?)\"".toRegex()
    override fun map(src: String) = pattern.replace(src) {
        // If the helper finds no quoted group, the whole match, colon and quotes included, goes to
        // the mapper.
        val value = helperPattern.find(it.value)?.groups?.get(1)?.value ?: it.value
        ":\"${valueMapper.map(value)}\""
    }
}
