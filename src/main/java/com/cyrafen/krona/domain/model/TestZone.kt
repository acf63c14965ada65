/*
 * Holds ten fields: seven typed values plus transmitter, system and code typed as Any?, which can
 * contain whatever value the source supplied. equals compares every field with ==, so a nullable
 * field matches only when both sides are null or their equals agrees. hashCode substitutes 0 for
 * each null Any? field so that it stays consistent with equals.
 */
package com.cyrafen.krona.domain.model

class TestZone(
    val transmitter: Any?,
    val oosid: Long,
    val from: String,
    val to: String,
    val zone: String,
    val area: String,
    val testType: Int,
    val system: Any?,
    val code: Any?,
    val cause: String
) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("TestZone(")
        builder.append("transmitter=").append(transmitter).append(", ")
        builder.append("oosid=").append(oosid).append(", ")
        builder.append("from=").append(from).append(", ")
        builder.append("to=").append(to).append(", ")
        builder.append("zone=").append(zone).append(", ")
        builder.append("area=").append(area).append(", ")
        builder.append("testType=").append(testType).append(", ")
        builder.append("system=").append(system).append(", ")
        builder.append("code=").append(code).append(", ")
        builder.append("cause=").append(cause).append(')')
        return builder.toString()
    }

    /**
     * Compares fields in declaration order and stops at the first difference. The Any? fields rely
     * on their runtime type's equals.
     */
    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is TestZone) return false
        if (transmitter != `object`.transmitter) return false
        if (oosid != `object`.oosid) return false
        if (from != `object`.from) return false
        if (to != `object`.to) return false
        if (zone != `object`.zone) return false
        if (area != `object`.area) return false
        if (testType != `object`.testType) return false
        if (system != `object`.system) return false
        if (code != `object`.code) return false
        return if (cause != `object`.cause) false else true
    }

    override fun hashCode(): Int {
        var result = 0
        // A null transmitter adds 0, so two instances that both lack it still hash alike.
        result = result * 31 + if (transmitter != null) transmitter.hashCode() else 0
        // Long.hashCode folds the 64-bit oosid into an Int by combining its high and low halves.
        result = result * 31 + oosid.hashCode()
        result = result * 31 + from.hashCode()
        result = result * 31 + to.hashCode()
        result = result * 31 + zone.hashCode()
        result = result * 31 + area.hashCode()
        // testType is added as its raw Int value, with no extra hashing.
        result = result * 31 + testType
        result = result * 31 + if (system != null) system.hashCode() else 0
        result = result * 31 + if (code != null) code.hashCode() else 0
        result = result * 31 + cause.hashCode()
        return result
    }
}
