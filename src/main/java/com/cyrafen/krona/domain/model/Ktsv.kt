/*
 * Holds a single success value, kept as a string.
 */
package com.cyrafen.krona.domain.model

data class Ktsv(
    val success: String
)
