/*
 * Value holder for a detailed string map and an mmArgs list. Equality and hashing use the
 * content-based equals and hashCode of the map and the list.
 */
package com.cyrafen.krona.domain.model

class Balance (val detailed: Map<String, String>, val mmArgs: List<String>){
    override fun toString(): String {
        return "Balance(detailed=$detailed, mmArg=$mmArgs)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Balance) return false

        if (detailed != other.detailed) return false
        if (mmArgs != other.mmArgs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = detailed.hashCode()
        result = 31 * result + mmArgs.hashCode()
        return result
    }




}
