/*
 * Builds typed on-screen-display settings from a map of camera config entries keyed by path, and
 * builds patch maps for changing them. Each property is computed once at construction: it looks up
 * a fixed key with parseSyncable, then converts the config value, its range and its state. A
 * property is null when parseSyncable yields null or when the value or range does not have the
 * expected shape. Both position properties share asPositionTriple, which turns two-number lists
 * into OsdPosition and OsdPositionRange. The companion's patch builders reuse the same keys, so a
 * value read here and a patch written back address the same path.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.osd

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.data.v5.cameraconfig.asCameraBooleanConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.createPatch
import com.zentarix.sdk.network.data.v5.cameraconfig.numberToInt
import com.zentarix.sdk.network.data.v5.cameraconfig.parseSyncable

class OsdConfigMapper(configs: Map<String, CameraConfig>) {
    /**
     * asCameraBooleanConfig is called without a safe call, so it also receives the parse result
     * when that result is null.
     */
    val dateOsdMainConfig = configs.parseSyncable(DATE_DISPLAY_ENABLED).asCameraBooleanConfig()
    val nameOsdMainConfig = configs.parseSyncable(NAME_DISPLAY_ENABLED).asCameraBooleanConfig()
    val transparentOsdConfig = configs.parseSyncable(TRANSPARENT).asCameraBooleanConfig()
    val flashingOsdConfig = configs.parseSyncable(FLASHING).asCameraBooleanConfig()
    val dayOfWeekOsdConfig = configs.parseSyncable(DATE_DISPLAY_WEEK).asCameraBooleanConfig()
    val dateDisplay24hOsdConfig = configs.parseSyncable(DATE_DISPLAY_FORMAT_24H).asCameraBooleanConfig()

    val dateDisplayFormatOsdConfig = configs.parseSyncable(DATE_FORMAT)?.let { (config, state) ->
        val format = config.value as? String
        // Range entries that are not strings are dropped rather than failing. A missing range
        // becomes empty, which makes the result null below.
        val availableFormats = config.range?.mapNotNull { it as? String } ?: listOf()
        // This needs a string value and at least one string choice. The chosen format is not
        // checked against the list.
        if (format != null && availableFormats.isNotEmpty()) {
            DateDisplayFormatOsdConfig(
                chosenFormat = format,
                formats = availableFormats,
                state = state
            )
        } else null
    }

    val dateDisplayPosition = configs.parseSyncable(DATE_POSITION).asPositionTriple()
        ?.let { (osdPosition, range, state) ->
            DateDisplayPosition(
                chosenPosition = osdPosition,
                range = range,
                state = state
            )
        }

    val nameDisplayText = configs.parseSyncable(NAME_TEXT)?.let { (config, state) ->
        val name = config.value as? String
        // Range entries that numberToInt cannot convert are dropped, so the first two convertible
        // numbers become the bounds.
        val range = config.range?.mapNotNull { it.numberToInt() }.orEmpty()
        if (name != null && range.size > 1) {
            // range[0] and range[1] are passed in that order, and any later entries are ignored;
            // for example, the range [1, 32, 99] passes 1 and 32.
            NameDisplayText(name, range[0], range[1], state)
        } else null
    }

    val nameDisplayPosition = configs.parseSyncable(NAME_POSITION).asPositionTriple()
        ?.let { (osdPosition, range, state) ->
            NameDisplayPosition(
                chosenPosition = osdPosition,
                range = range,
                state = state
            )
        }

    // Reads the numeric value as the position and the numeric range as its bounds; both need at least two entries.
    private fun Pair<CameraConfig, CameraConfigState>?.asPositionTriple(): Triple<OsdPosition, OsdPositionRange, CameraConfigState>? {
        // A value that is not a list gives an empty position, which leads to a null result.
        val position = (this?.first?.value as? List<*>)?.mapNotNull { it.numberToInt() }
            ?: listOf()
        val range = this?.first?.range?.mapNotNull { it.numberToInt() }
            ?: listOf()

        // Example: the value [10, 20] with the range [1920, 1080] gives OsdPosition(10, 20) and
        // OsdPositionRange(1920, 1080). Only the first two numbers of each list are used.
        return if (position.size > 1 && range.size > 1) {
            // The non-null assertion on this cannot fail here, because a null receiver leaves both
            // lists empty and the branch is not taken.
            Triple(
                OsdPosition(
                    x = position[0],
                    y = position[1]
                ),
                OsdPositionRange(
                    width = range[0],
                    height = range[1]
                ),
                this!!.second
            )
        } else null
    }

    companion object {
        /**
         * Keys are slash-separated paths, and every key below starts with osd.
         */
        private const val DATE_TIME_PATH = "osd/datetime"
        private const val NAME_PATH = "osd/name"

        private const val OSD_PREFIX = "osd"

        private const val TRANSPARENT = "$OSD_PREFIX/transparent"
        private const val FLASHING = "$OSD_PREFIX/flashing"

        private const val NAME_DISPLAY_ENABLED = "$NAME_PATH/enabled"
        private const val NAME_TEXT = "$NAME_PATH/text"
        private const val NAME_POSITION = "$NAME_PATH/pos"

        private const val DATE_DISPLAY_ENABLED = "$DATE_TIME_PATH/enabled"
        private const val DATE_DISPLAY_FORMAT_24H = "$DATE_TIME_PATH/24h"
        private const val DATE_DISPLAY_WEEK = "$DATE_TIME_PATH/display_week"
        private const val DATE_POSITION = "$DATE_TIME_PATH/pos"
        private const val DATE_FORMAT = "$DATE_TIME_PATH/format"


        /**
         * Each builder hands its key and new value to createPatch, using the same key the matching
         * property reads.
         */
        fun createTransparentOsdConfigPatch(newValue: Boolean): Map<String, Any?> {
            return createPatch(TRANSPARENT, newValue)
        }

        fun createFlashingOsdConfigPatch(newValue: Boolean): Map<String, Any?> {
            return createPatch(FLASHING, newValue)
        }

        fun createNameOsdMainConfigPatch(newValue: Boolean): Map<String, Any?> {
            return createPatch(NAME_DISPLAY_ENABLED, newValue)
        }

        /**
         * Only the text is sent. The numeric bounds held in NameDisplayText are not applied here.
         */
        fun createNameDisplayTextPatch(newValue: String): Map<String, Any?> {
            return createPatch(NAME_TEXT, newValue)
        }

        /**
         * The position is written as the two-element list [x, y], the same shape asPositionTriple
         * reads back.
         */
        fun createNameDisplayPositionPatch(newValue: OsdPosition): Map<String, Any?> {
            return createPatch(NAME_POSITION, listOf(newValue.x, newValue.y))
        }

        fun createDateOsdMainConfigPatch(newValue: Boolean): Map<String, Any?> {
            return createPatch(DATE_DISPLAY_ENABLED, newValue)
        }

        fun createDateDisplay24hOsdConfigPatch(newValue: Boolean): Map<String, Any?> {
            return createPatch(DATE_DISPLAY_FORMAT_24H, newValue)
        }

        fun createDayOfWeekOsdConfigPatch(newValue: Boolean): Map<String, Any?> {
            return createPatch(DATE_DISPLAY_WEEK, newValue)
        }

        /**
         * The string is not checked against the formats listed in dateDisplayFormatOsdConfig.
         */
        fun createDateDisplayFormatOsdConfigPatch(newValue: String): Map<String, Any?> {
            return createPatch(DATE_FORMAT, newValue)
        }

        /**
         * This uses the same [x, y] list shape as the name position patch.
         */
        fun createDateDisplayPositionPatch(newValue: OsdPosition): Map<String, Any?> {
            return createPatch(DATE_POSITION, listOf(newValue.x, newValue.y))
        }
    }
}
