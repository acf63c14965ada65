/*
 * Five sensitivity levels that Gson reads from the JSON strings "0" to "4"; fromInt maps plain
 * integers back to constants.
 */
package com.zentarix.sdk.network.data.v4.sensor

import com.google.gson.annotations.SerializedName

enum class SoundDetectorSensitivity(val value: Int) {

    @SerializedName("0")
    SOUND_DETECTOR_SENSITIVITY_0_PERCENT(0),

    @SerializedName("1")
    SOUND_DETECTOR_SENSITIVITY_25_PERCENT(1),

    @SerializedName("2")
    SOUND_DETECTOR_SENSITIVITY_50_PERCENT(2),

    @SerializedName("3")
    SOUND_DETECTOR_SENSITIVITY_75_PERCENT(3),

    @SerializedName("4")
    SOUND_DETECTOR_SENSITIVITY_100_PERCENT(4);

    /**
     * Returns the digit form, so SOUND_DETECTOR_SENSITIVITY_50_PERCENT prints as "2".
     */
    override fun toString(): String {
        return value.toString()
    }

    companion object {

        private val valueMap: Map<Int, SoundDetectorSensitivity> = values().associateBy { it.value }

        @JvmStatic
        fun fromInt(value: Int): SoundDetectorSensitivity? = valueMap[value]
    }
}
