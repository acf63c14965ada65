/*
 * Wraps one detail string, compared by value as a data class.
 */
package com.cyrafen.krona.domain.model

data class Detail(
    val detail: String
)
