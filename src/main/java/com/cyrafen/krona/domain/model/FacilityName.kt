/*
 * Wraps a single facility name string as a value type.
 */
package com.cyrafen.krona.domain.model

data class FacilityName(
    val name: String
)
