package com.zentarix.sdk.network.data.v5.firebase

/**
 * Data class for a Firebase Cloud Messaging doorbell call message.
 */

data class FirebaseDoorbellCallingMessage @JvmOverloads constructor(
    val to: String,
    val camera: Int,
    val server: String,
    val data: DoorbellMessageData = DoorbellMessageData(server = server, camera = camera),
)
