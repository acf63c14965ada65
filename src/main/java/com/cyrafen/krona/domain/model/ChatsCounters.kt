/*
 * Pairs a mutable unread count with a total count for chats.
 */
package com.cyrafen.krona.domain.model

class ChatsCounters(@JvmField var unread: Int, @JvmField var total: Int)
