/*
 * Each notification channel's toString returns its lowercase value.
 */
package com.zentarix.sdk.network.data.v4

enum class NotificationChannel(val value: String) {
    EMAIL("email"),
    PUSH("push");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * This looks up by constant name, so "EMAIL" works but "email" throws
         * IllegalArgumentException.
         */
        fun valueOf(value: String): NotificationChannel =
            java.lang.Enum.valueOf(NotificationChannel::class.java, value)
    }
}
