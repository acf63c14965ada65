/*
 * Holds account settings as an immutable value with derived do-not-disturb and event-clips checks.
 * The changed methods return modified copies, so callers must keep the result. A negative
 * dndUntilMillis means do-not-disturb with no end, and a future time means temporarily muted.
 */
package com.zentarix.sdk.network.data.v4

import com.zentarix.sdk.network.data.v5.auth.LoginType
import java.util.Date

data class User(
    val login: String,
    val isActive: Boolean,
    val limit: Int,
    val option: String?,
    val billingVersion: Int,
    val showEventClipsSpecialOfferToUser: Boolean,
    val eventClipsMode: Boolean?,
    val accountType: String?,
    val isEventClipsFeatureAvailable: Boolean,
    val partnerId: String?,
    val registrationTime: Date?,
    val loginType: LoginType,
    val userBilling: Boolean?,
    val showEmailVerificationBanner: Boolean,
    private val dndUntilMillis: Long
) {

    /**
     * Wraps the raw millis as they are, so a negative (no-end) value gives a date before the
     * epoch.
     */
    val temporaryMutedUntil: Date
        get() = Date(dndUntilMillis)

    fun changedEventClipsMode(value: Boolean): User {
        return copy(eventClipsMode = value)
    }

    fun changedShowEventClipsSpecialOfferToUser(value: Boolean): User {
        return copy(showEventClipsSpecialOfferToUser = value)
    }

    // A negative value means do-not-disturb is on with no end time.
    fun isDndEnabled(): Boolean {
        return dndUntilMillis < 0L || isTemporaryMuted()
    }

    fun isTemporaryMuted(): Boolean {
        return dndUntilMillis > System.currentTimeMillis()
    }

    /**
     * A null mode counts as off, so clips need both the feature and an explicit true.
     */
    fun isEventClipsEnabled(): Boolean {
        val eventClipsModeTemp = eventClipsMode ?: false
        return isEventClipsFeatureAvailable && eventClipsModeTemp
    }

    companion object {

        private const val dndKey = "dnd"

        @JvmStatic
        fun addDndValueToMap(
            map: MutableMap<String, Boolean>,
            value: Boolean
        ): Boolean? {
            // Returns the value previously stored under the dnd key, or null if absent.
            return map.put(dndKey, value)
        }
    }
}
