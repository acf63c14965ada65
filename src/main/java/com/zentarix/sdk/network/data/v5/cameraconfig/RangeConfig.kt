/*
 * Setting chosen from a list of allowed values, with its sync state.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

data class RangeConfig<T>(
    val value: T?,
    val lastKnownValue: T?,
    val range: List<T>,
    val state: CameraConfigState
)
