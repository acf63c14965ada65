/*
 * Applies every registered mapper in turn, each one reading the previous one's output.
 */
package com.zentarix.sdk.network.utils.valuemapper

import com.zentarix.sdk.core.stringmasking.StringMapper

internal class SequentialStringMapper : StringMapper {
    /**
     * Iteration follows HashMap order, not insertion order, so the order in which mappers apply is
     * not fixed by registration.
     */
    private val mappers = HashMap<String, StringMapper>()

    override fun map(src: String): String {
        return withEntries { mappers ->
            var buffer = src
            for ((_, mapper) in mappers) {
                buffer = mapper.map(buffer)
            }
            buffer
        }
    }

    /**
     * Callers add or remove mappers through this under the same lock that map holds.
     */
    fun <R> withEntries(block: MutableMap<String, StringMapper>.(MutableMap<String, StringMapper>) -> R): R {
        synchronized(mappers) {
            return block(mappers, mappers)
        }
    }
}
