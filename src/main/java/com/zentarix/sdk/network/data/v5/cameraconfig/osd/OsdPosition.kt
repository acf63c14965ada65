/*
 * Integer x and y coordinate pair for an on-screen-display position.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.osd

data class OsdPosition(
    val x: Int,
    val y: Int
)
