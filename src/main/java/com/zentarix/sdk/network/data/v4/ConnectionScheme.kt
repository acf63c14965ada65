/*
 * Maps the connection scheme ids sent by the server to enum values. Any string not listed becomes
 * UNKNOWN.
 */
package com.zentarix.sdk.network.data.v4

enum class ConnectionScheme {
    UNKNOWN,
    SERVER_TO_CLOUD,
    CAMERA_TO_CLOUD;

    companion object {
        @JvmStatic
        fun fromString(s: String): ConnectionScheme {
            // Matching is exact and case-sensitive, so "Camera2Cloud" gives UNKNOWN.
            return when (s) {
                CAMERA_TO_CLOUD_VALUE -> CAMERA_TO_CLOUD
                SERVER_TO_CLOUD_VALUE -> SERVER_TO_CLOUD
                else -> UNKNOWN
            }
        }

        private const val SERVER_TO_CLOUD_VALUE = "server2cloud"
        private const val CAMERA_TO_CLOUD_VALUE = "camera2cloud"
    }
}
