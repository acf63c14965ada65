package com.cyrafen.krona.domain.model

/**
 * An opened message or notification, as the message dialog shows it.
 */
data class CurrentMessage(
    val date: String,
    val title: String,
    val info: String,
    val url: String
)
