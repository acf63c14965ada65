/*
 * Wraps an optional list of signals with value equality; a null list equals only another null list
 * and hashes to 0.
 */
package com.cyrafen.krona.domain.model

class PanicSignals(
    val signals: List<Signal>?
) {
    override fun toString(): String {
        return "PanicSignals(signals=$signals)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PanicSignals) return false

        if (signals != other.signals) return false

        return true
    }

    override fun hashCode(): Int = signals?.hashCode() ?: 0
}
