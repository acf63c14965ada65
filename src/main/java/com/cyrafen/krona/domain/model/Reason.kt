package com.cyrafen.krona.domain.model

/**
 * A suspension reason: code is sent to the back end, title is what the user picks.
 */
data class Reason(
    val code: String?,
    val title: String?
)
