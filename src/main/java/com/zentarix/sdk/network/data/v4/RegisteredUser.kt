/*
 * Pairs a user's numeric id with their login name.
 */
package com.zentarix.sdk.network.data.v4

data class RegisteredUser(
    val id: Long,
    val login: String
)
