/*
 * Wraps a single email address string in its own type.
 */
package com.cyrafen.krona.domain.model

data class Email(
    val email: String
)
