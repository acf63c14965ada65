/*
 * Turns a raw inactivity reason string into a typed value.
 */
package com.zentarix.sdk.network.data.v5

sealed class InactivityReason(val rawReason: String) {
    object DisabledByUser : InactivityReason("disabled")
    object Billing : InactivityReason(BILLING)
    object Camera : InactivityReason(CAMERA)
    class Other(rawReason: String) : InactivityReason(rawReason)

    companion object {
        private const val BILLING = "billing"
        private const val CAMERA = "camera"

        /**
         * Known strings return the shared singletons. Any other string becomes a new Other that
         * keeps the raw text, so no reason is lost and the result is never null.
         */
        fun fromString(rawReason: String) = when (rawReason) {
            BILLING -> Billing
            CAMERA -> Camera
            else -> Other(rawReason)
        }
    }
}
