package com.zentarix.sdk.network.data.v5.user

/**
 * Carries the account options the cloud switches features with.
 */
interface OptionControlled {
    val options: Map<String, Any>
}

/**
 * Until when (epoch seconds) "do not disturb" is on; negative means for good.
 */
interface NotificationStatus {
    val dndExpiresAt: Double
}
