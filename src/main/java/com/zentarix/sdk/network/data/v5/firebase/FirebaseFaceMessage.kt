package com.zentarix.sdk.network.data.v5.firebase

/**
 * Data class for Firebase message.
 */
data class FirebaseFaceMessage(
    val to: String,
    val data: FirebaseFaceMessageData
)
