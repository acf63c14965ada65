/*
 * Represents a network entry with its ssid, signal and protection, all kept as strings. equals and
 * hashCode use all three fields in the same order, so instances with equal text are equal values.
 */
package com.cyrafen.krona.domain.model

class WiFi(val ssid: String, val signal: String, val protection: String) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("WiFi(")
        builder.append("ssid=").append(ssid).append(", ")
        builder.append("signal=").append(signal).append(", ")
        builder.append("protection=").append(protection).append(')')
        return builder.toString()
    }

    /**
     * Folds the three string hashes with multiplier 31. Since signal is a string, a signal written
     * as "5" and one written as "05" give different hashes.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + ssid.hashCode()
        result = result * 31 + signal.hashCode()
        result = result * 31 + protection.hashCode()
        return result
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is WiFi) return false
        if (ssid != `object`.ssid) return false
        if (signal != `object`.signal) return false
        return if (protection != `object`.protection) false else true
    }
}
