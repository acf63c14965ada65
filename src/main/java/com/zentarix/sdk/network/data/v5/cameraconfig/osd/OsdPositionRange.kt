/*
 * Integer width and height read from a position config's range.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.osd

data class OsdPositionRange(
    val width: Int,
    val height: Int
)
