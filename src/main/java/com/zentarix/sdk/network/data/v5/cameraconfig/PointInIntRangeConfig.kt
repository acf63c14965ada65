package com.zentarix.sdk.network.data.v5.cameraconfig

import kotlin.ranges.IntRange as c_2

/**
 * range comes from the first two usable entries of CameraConfig.range.
 */
data class PointInIntRangeConfig(
    val chosenPoint: Int,
    val range: c_2,
    val granularity: Int?,
    val state: CameraConfigState
)
