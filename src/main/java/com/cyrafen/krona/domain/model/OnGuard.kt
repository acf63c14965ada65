/*
 * Holds a numeric code with an optional message; equality stays by identity.
 */
package com.cyrafen.krona.domain.model

@Suppress("unused")
class OnGuard(
    val code: Int,
    val message: String?,
)
