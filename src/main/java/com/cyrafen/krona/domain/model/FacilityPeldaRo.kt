/*
 * Holds a single code string, compared by value.
 */
package com.cyrafen.krona.domain.model

data class FacilityPeldaRo(
    val code: String,
)
