/*
 * Wraps a recording schedule mode.
 */
package com.zentarix.sdk.network.data.v5

data class IntervalScheduleValueWrapper(
    val mode: RecordingScheduleMode,
)
