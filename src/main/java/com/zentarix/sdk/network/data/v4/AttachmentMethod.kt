/*
 * Attachment method model that exposes its raw LED color string as a LedColor through a getter.
 */
package com.zentarix.sdk.network.data.v4

data class AttachmentMethod(
    val id: AttachmentMethodType,
    private val scanning_led_color: String?,
    val order: Int = 1,
    val description: String
) {
    /**
     * Parsed on each access; a null string gives null.
     */
    val scanningLedColor: LedColor? get() = scanning_led_color?.run { LedColor.Companion.valueOf(this) }
}
