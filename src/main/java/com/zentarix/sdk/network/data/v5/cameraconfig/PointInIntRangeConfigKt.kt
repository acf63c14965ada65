/*
 * Builds a PointInIntRangeConfig from a raw setting. It returns null if the pair, the value or the
 * first two bounds can't be converted.
 */
@file:JvmName("PointInIntRangeConfigKt")

package com.zentarix.sdk.network.data.v5.cameraconfig

import kotlin.Pair
import kotlin.ranges.IntRange

fun Pair<CameraConfig, CameraConfigState>?.asPointInIntRange(): PointInIntRangeConfig? {
    if (this == null) return null

    val chosenPoint = first.value.numberToInt() ?: return null
    // Entries that convert to null are dropped before indexing, so later entries move up a
    // position.
    val range = first.range?.mapNotNull {
        it.numberToInt()
    }?.takeIf { it.size > 1 } ?: return null

    return PointInIntRangeConfig(
        chosenPoint,
        IntRange(range[0], range[1]),
        range.getOrNull(2),
        second
    )
}
