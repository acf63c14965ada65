/*
 * Wraps a string-to-string map and compares instances by the map's contents. Because detailed is a
 * var, reassigning it changes hashCode, so an instance must not be reassigned while it is stored
 * in a hash-based collection.
 */
package com.cyrafen.krona.domain.model

class SubscriberFee(var detailed: Map<String, String>) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("SubscriberFee(")
        builder.append("detailed=").append(detailed).append(')')
        return builder.toString()
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is SubscriberFee) return false
        return if (detailed != `object`.detailed) false else true
    }

    /**
     * Equals the map's hash multiplied into a zero start, which gives the map's own hashCode.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + detailed.hashCode()
        return result
    }
}
