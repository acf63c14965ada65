package com.cyrafen.krona.domain.model

/**
 * A message or notification in the chat list; an empty readDate means unread.
 */
data class Message(
    val phone: String,
    val text: String,
    val date: String,
    val readDate: String
)
