/*
 * Pairs a result string with a qquuid string and compares instances by both values.
 */
package com.cyrafen.krona.domain.model

class UnivUID(val result: String, val qquuid: String) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("UnivUID(")
        builder.append("result=").append(result).append(", ")
        builder.append("qquuid=").append(qquuid).append(')')
        return builder.toString()
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is UnivUID) return false
        if (result != `object`.result) return false
        return if (qquuid != `object`.qquuid) false else true
    }

    override fun hashCode(): Int {
        // The local variable is named result1 because a local named result would shadow the result
        // property read on the next line.
        var result1 = 0
        result1 = result1 * 31 + result.hashCode()
        result1 = result1 * 31 + qquuid.hashCode()
        return result1
    }

}
