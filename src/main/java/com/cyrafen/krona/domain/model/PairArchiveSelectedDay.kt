/*
 * Pairs an optional list of archive entries with a selected day held as a Long, comparing and
 * hashing both by value.
 */
package com.cyrafen.krona.domain.model

class PairArchiveSelectedDay(
    val archiveList: List<ArchiveSelectedDay>?,
    val selectedDay: Long
) {
    override fun toString(): String {
        return "PairArchiveSelectedDay(archiveList=$archiveList, selectedDay=$selectedDay)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PairArchiveSelectedDay) return false

        if (archiveList != other.archiveList) return false
        if (selectedDay != other.selectedDay) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes as 0 and the day goes through Long.hashCode, then both combine with
        // multiplier 31.
        var result = archiveList?.hashCode() ?: 0
        result = 31 * result + selectedDay.hashCode()
        return result
    }
}
