/*
 * Maps a raw setting's value, last known value and allowed values through one mapper. A null
 * mapped value or a missing range gives null, while unmappable range entries are dropped.
 */
@file:JvmName("RangeConfigKt")

package com.zentarix.sdk.network.data.v5.cameraconfig

import kotlin.Pair

fun <T> Pair<CameraConfig, CameraConfigState>.transformToRangeConfig(mapper: (Any?) -> T?): RangeConfig<T>? {
    val value = mapper(first.value) ?: return null
    val lastKnownValue = mapper(first.lastKnownValue)
    val range = first.range?.mapNotNull { mapper(it) } ?: return null

    return RangeConfig(value, lastKnownValue, range, second)
}
