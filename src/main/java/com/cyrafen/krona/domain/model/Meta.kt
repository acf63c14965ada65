/*
 * Holds paging details of a list result: a page size, an offset, a total count and optional links
 * to the next and previous pages, with value equality over all five fields.
 */
package com.cyrafen.krona.domain.model

class Meta(
    val limit: Int,
    val next: String?,
    val offset: Int,
    val previous: String?,
    val totalCount: Int,
) {

    /**
     * Folds the fields in declaration order with the multiplier 31; a null link adds 0, so equal
     * objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = limit
        result = 31 * result + (next?.hashCode() ?: 0)
        result = 31 * result + offset
        result = 31 * result + (previous?.hashCode() ?: 0)
        result = 31 * result + totalCount
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Meta) return false

        if (limit != other.limit) return false
        if (next != other.next) return false
        if (offset != other.offset) return false
        if (previous != other.previous) return false
        if (totalCount != other.totalCount) return false

        return true
    }

    override fun toString(): String {
        return "Meta(limit=$limit, next=$next, offset=$offset, previous=$previous, totalCount=$totalCount)"
    }
}
