/*
 * Pairs the to string with a payload that defaults to a new FirebaseMessageData().
 */
package com.zentarix.sdk.network.data.v5.firebase

data class FirebaseMessage @JvmOverloads constructor(
    val to: String,
    val data: FirebaseMessageData = FirebaseMessageData()
)
