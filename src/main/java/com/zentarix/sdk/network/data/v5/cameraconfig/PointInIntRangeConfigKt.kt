@file:JvmName("PointInIntRangeConfigKt")

package com.zentarix.sdk.network.data.v5.cameraconfig

import be.c_2
import jd.g_2
import kd.n_2

fun g_2<CameraConfig, CameraConfigState>?.asPointInIntRange(): PointInIntRangeConfig? {
    if (this == null) return null

    val chosenPoint = p.value.numberToInt() ?: return null
    // Entries that numberToInt rejects are dropped first, so indices 0, 1 and 2 refer to the
    // filtered list.
    val range = p.range?.mapNotNull {
        it.numberToInt()
    }?.takeIf { it.size > 1 } ?: return null

    return PointInIntRangeConfig(
        chosenPoint,
        c_2(range[0], range[1]),
        n_2.u2(range, 2),
        q
    )
}
