/*
 * Wraps one raw scheme id, which CameraModel converts through ConnectionScheme.fromString.
 */
package com.zentarix.sdk.network.data.v4

data class ConnectionSchemeObject(
    val id: String
)
