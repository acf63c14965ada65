/*
 * Holds one AccessToken as a value with data-class equality.
 */
package com.zentarix.sdk.network.data.v5.auth

data class AccessTokenHolder(
    val value: AccessToken,
)
