/*
 * Holds a chat's notifications and its messages; messages may be null.
 */
package com.cyrafen.krona.domain.model

class Chat(
    var notifications: List<Message>,
    var messages: List<Message>?
)
