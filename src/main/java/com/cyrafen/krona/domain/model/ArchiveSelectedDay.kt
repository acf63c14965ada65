/*
 * Value holder for an archive day's optional type, start time and duration, with field-by-field
 * equality.
 */
package com.cyrafen.krona.domain.model

class ArchiveSelectedDay(val type: Int?, val startTime: Long?, val duration: Int?) {
    override fun toString(): String {
        return "ArchiveSelectedDay(type=$type, startTime=$startTime, duration=$duration)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArchiveSelectedDay) return false

        if (type != other.type) return false
        if (startTime != other.startTime) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field may be null, and Kotlin's nullable hashCode gives 0 for null. An all-null
        // instance therefore hashes to 0, since 31*0+0 stays 0 at every step.
        var result = type.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }


}
