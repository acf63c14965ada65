package com.cyrafen.krona.domain.model

/**
 * A city's support contact; isUserCity marks the user's own city.
 */
data class Region(
    val nameCity: String,
    val phone: String,
    val isUserCity: Boolean
)
