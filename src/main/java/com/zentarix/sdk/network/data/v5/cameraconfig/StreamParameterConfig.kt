/*
 * Wraps one stream parameter's range config and reads its range, value, last known value and state
 * from it on every access. It builds a one-entry patch for a new value only after checking that
 * value against the range.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

class StreamParameterConfig<T : Any>(
    val streamType: StreamConfigType,
    val parameterType: StreamParameterConfigType,
    private val config: RangeConfig<T>
) {
    val range: List<T> get() = config.range
    val value: T? get() = config.value
    val lastKnownValue: T? get() = config.lastKnownValue
    val state: CameraConfigState get() = config.state

    /**
     * @throws IllegalArgumentException when newValue is not within [range]
     */
    fun createPatch(newValue: T): Map<String, Any?> {
        // The check uses equals against the list, so 25 passes only if 25 is one of the range
        // entries.
        if (newValue !in range) {
            throw IllegalArgumentException("Value should be one of $range")
        }
        // Uses the same key the value was read from.
        return createPatch(getKey(streamType, parameterType), newValue)
    }
}
