/*
 * Value holder pairing a position with an optional status code and a loading flag, compared and
 * hashed over all three fields.
 */
package com.cyrafen.krona.domain.model

class ActStatus (var position: Int, val statusCode: Int?, val loading: Boolean){
    override fun toString(): String {
        return "ActStatus(position=$position, statusCode=$statusCode, loading=$loading)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActStatus) return false

        if (position != other.position) return false
        if (statusCode != other.statusCode) return false
        if (loading != other.loading) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the position. It then multiplies by 31 before adding the status
        // code (a null code counts as 0), and again before adding loading as 1 or 0.
        var result = position.hashCode()
        result = 31 * result + (statusCode?.hashCode() ?: 0)
        result = 31 * result + (if (loading) 1 else 0)
        return result
    }


}
