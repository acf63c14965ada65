/*
 * Integer setting with its chosen point, inclusive bounds, optional step and sync state.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

import kotlin.ranges.IntRange

data class PointInIntRangeConfig(
    val chosenPoint: Int,
    val range: IntRange,
    val granularity: Int?,
    val state: CameraConfigState
)
