/*
 * Reads the bitrate, fps and resolution settings of one stream from the camera config map, each
 * under the key getKey builds from the stream type and parameter. Bitrate and fps are mapped to
 * Int and resolution to String, and each property is computed once, at construction.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

class StreamConfigMapper(configs: Map<String, CameraConfig>, val type: StreamConfigType) {
    val bitrateConfig = createConfig(configs, type, StreamParameterConfigType.Bitrate, ::mapToInt)
    val fpsConfig = createConfig(configs, type, StreamParameterConfigType.Fps, ::mapToInt)
    val resolutionConfig = createConfig(configs, type, StreamParameterConfigType.Resolution, ::mapToString)

    companion object {
        private fun <T : Any> createConfig(
            configs: Map<String, CameraConfig>,
            type: StreamConfigType,
            parameterType: StreamParameterConfigType,
            mapper: (Any?) -> T?
        ): StreamParameterConfig<T>? {
            val key = getKey(type, parameterType)
            // parseSyncable gives null when the key is missing or its config has no state, so that
            // setting stays null.
            return configs.parseSyncable(key)?.let {
                val config = it.transformToRangeConfig(mapper)
                if (config != null) {
                    StreamParameterConfig(type, parameterType, config)
                } else {
                    null
                }
            }
        }
    }
}
