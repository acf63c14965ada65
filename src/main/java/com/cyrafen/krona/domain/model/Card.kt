/*
 * Payment card details with an id that lives outside the constructor and is assigned through its
 * setter. The other five values are fixed at construction.
 */
package com.cyrafen.krona.domain.model

class Card(val panu: String, val autoPaymentCount: Int, val date: String, val type: String, val pan: String) {
    var id: String = ""

    override fun hashCode(): Int {
        // id takes part in both hash and equals. Two cards with identical constructor values but
        // different ids are unequal, and assigning id changes the hash.
        var result = id.hashCode()
        result = 31 * result + panu.hashCode()
        result = 31 * result + autoPaymentCount.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + pan.hashCode()
        return result
    }



    override fun toString(): String {
        return "Card(id=$id, panu=$panu, autoPaymentCount=$autoPaymentCount, date=$date, type=$type, pan=$pan)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Card) return false

        if (id != other.id) return false
        if (panu != other.panu) return false
        if (autoPaymentCount != other.autoPaymentCount) return false
        if (date != other.date) return false
        if (type != other.type) return false
        if (pan != other.pan) return false

        return true
    }


}
