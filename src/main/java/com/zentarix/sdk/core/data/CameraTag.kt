/*
 * Identifies a camera by a server id and a numeric camera id, printed as "serverId:cameraId" and
 * built either from that string or from its two parts.
 */
package com.zentarix.sdk.core.data

data class CameraTag private constructor(val serverId: String, val cameraId: Int) {
    override fun toString(): String {
        return "$serverId:$cameraId"
    }

    companion object {
        // Parses "serverId:cameraId"; a string without a camera part gets camera 0
        @JvmStatic
        fun valueOf(cameraId: String): CameraTag {
            val items = cameraId.split(':')
            // Only the first two colon-separated parts are used, so "s:3:x" gives server "s" and
            // camera 3; a non-numeric camera part throws NumberFormatException.
            return if (items.size > 1) CameraTag(items[0], items[1].toInt())
            else CameraTag(cameraId, 0)
        }

        @JvmStatic
        fun valueOf(serverId: String?, cameraId: Int) =
            CameraTag(serverId ?: "<unknown>", cameraId)

        @JvmStatic
        fun cameraIdOf(serverId: String?, cameraId: Int): String {
            return valueOf(serverId, cameraId).toString()
        }
    }
}
