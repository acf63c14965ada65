/*
 * Holds the chosen OsdPosition for the name display, its allowed OsdPositionRange, and a
 * CameraConfigState.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.osd

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState

data class NameDisplayPosition(
    val chosenPosition: OsdPosition,
    val range: OsdPositionRange,
    val state: CameraConfigState
)
