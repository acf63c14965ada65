/*
 * Parses the motion detector's on/off flag, sensitivity and detection zone from the camera config
 * map, and builds patch maps to change them. Each property is computed once, at construction,
 * through parseSyncable. It is null when the key is missing, the config has no state, or the value
 * or range fails validation. The companion holds the keys, so reads and patches use the same
 * paths.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.motiondetector

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.createPatch
import com.zentarix.sdk.network.data.v5.cameraconfig.numberToInt
import com.zentarix.sdk.network.data.v5.cameraconfig.parseSyncable

class MotionDetectorConfigMapper(configs: Map<String, CameraConfig>) {
    val motionDetectorMainConfig = configs.parseSyncable(MOTION_DETECTOR_MAIN_KEY)?.let {
        val (config, state) = it
        // Only a real Boolean is accepted; a value of any other type leaves the config null.
        val value = config.value as? Boolean
        if (value != null) {
            MotionDetectorMainConfig(isEnabled = value, state)
        } else {
            null
        }
    }

    val motionDetectorSensitivityConfig = configs.parseSyncable(MOTION_DETECTOR_SENSITIVITY_KEY)?.let {
        val (config, state) = it
        val value = numberToInt(config.value)
        // Entries that are not Double are dropped, so a range with a non-numeric entry can fail
        // the size check below.
        val range = config.range?.mapNotNull { number -> numberToInt(number) }
        if (value != null && range != null && range.size == 3) {
            val min = range[0]
            val max = range[1]
            val step = range[2]
            // Example: range [1, 10, 1] with value 5 passes, but [1, 10, 9] fails because the step
            // must be smaller than max minus min.
            if (min < max && value >= min && value <= max && step < max - min) {
                MotionDetectorSensitivityConfig(value = value, min, max, step, state)
            } else {
                null
            }
        } else {
            null
        }
    }

    val motionDetectorZoneConfig = configs.parseSyncable(MOTION_DETECTOR_ZONE_KEY)?.let {
        val (config, state) = it
        // The two range entries are read as the zone grid's column count and row count.
        val range = config.range?.mapNotNull { number -> numberToInt(number) }
        val value = config.value as? String
        val type = config.type
        if (range != null && range.size == 2 && type != null && value != null) {
            val zone = MotionDetectorZone.valueOf(columnsCount = range[0], rowsCount = range[1], value)
            MotionDetectorZoneConfig(value = zone, type = type, state)
        } else {
            null
        }
    }

    companion object {
        private const val MOTION_DETECTOR_INDEX = 0
        private const val MOTION_DETECTOR_SENSITIVITY_KEY = "motion_detector/$MOTION_DETECTOR_INDEX/sensitivity"
        private const val MOTION_DETECTOR_MAIN_KEY = "motion_detector/enabled"
        private const val MOTION_DETECTOR_ZONE_KEY = "motion_detector/$MOTION_DETECTOR_INDEX/zones"

        private const val UNCKECKED_CELL = '0'
        private const val CHECKED_CELL = '1'

        private fun zoneMapper(value: Boolean) = (if (value) CHECKED_CELL else UNCKECKED_CELL).toString()

        fun createMotionDetectorMainPatch(value: Boolean): Map<String, Any?> {
            return createPatch(MOTION_DETECTOR_MAIN_KEY, value)
        }

        fun createMotionDetectorSensitivityPatch(value: Int): Map<String, Any?> {
            return createPatch(MOTION_DETECTOR_SENSITIVITY_KEY, value)
        }

        /**
         * Unlike the other patches, the zone is sent as the string from convertToString.
         */
        fun createMotionDetectorZonePatch(value: MotionDetectorZone): Map<String, String> {
            return mapOf(MOTION_DETECTOR_ZONE_KEY to value.convertToString())
        }
    }
}
