/*
 * Maps the five motion sensitivity levels to the index the API uses. Gson reads either the integer
 * or the decimal JSON form, e.g. "2" or "2.0".
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Motion detector sensitivity level, sent as its index like [SoundDetectorSensitivity].
 */
enum class MotionDetectorSensitivity(val value: Int) {
    /**
     * Gson writes the primary name "0" and also accepts the alternate "0.0" on reading.
     */
    @SerializedName("0", alternate = ["0.0"]) MOTION_DETECTOR_SENSITIVITY_0_PERCENT(0),
    @SerializedName("1", alternate = ["1.0"]) MOTION_DETECTOR_SENSITIVITY_25_PERCENT(1),
    @SerializedName("2", alternate = ["2.0"]) MOTION_DETECTOR_SENSITIVITY_50_PERCENT(2),
    @SerializedName("3", alternate = ["3.0"]) MOTION_DETECTOR_SENSITIVITY_75_PERCENT(3),
    @SerializedName("4", alternate = ["4.0"]) MOTION_DETECTOR_SENSITIVITY_100_PERCENT(4);

    /**
     * Converting a level to a string gives its index, e.g. "2" for the 50 percent level, not the
     * constant name.
     */
    override fun toString(): String = value.toString()
}
