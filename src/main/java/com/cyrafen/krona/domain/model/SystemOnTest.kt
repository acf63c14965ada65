/*
 * Wraps one nullable TestZone that Gson fills from the JSON key "data". Equality and hashing defer
 * to that TestZone.
 */
package com.cyrafen.krona.domain.model

import com.google.gson.annotations.SerializedName

class SystemOnTest(
    @field:SerializedName("data")
    val data: TestZone?
) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("SystemOnTest(")
        builder.append("data=").append(data).append(')')
        return builder.toString()
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is SystemOnTest) return false
        return if (data != `object`.data) false else true
    }

    /**
     * For a null data, Kotlin's nullable hashCode extension returns 0, so an empty wrapper hashes
     * to 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + data.hashCode()
        return result
    }
}
