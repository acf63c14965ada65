package com.cyrafen.krona.domain.model

/**
 * Outcome of adding or editing a trusted person; codes 0 and 1 are errors.
 */
data class PersonActionResult(
    val code: Int,
    /** The text shown for an error code; the person screen shows it in its error dialog. */
    val message: String = ""
)
