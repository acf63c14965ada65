package com.cyrafen.krona.domain.model

/**
 * A message or notification in the chat list; an empty readDate means unread. id opens it.
 */
data class Message(
    val phone: String,
    val text: String,
    val date: String,
    val readDate: String,
    val id: Int = 0
)
