package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Motion detector sensitivity level, sent as its index like [SoundDetectorSensitivity].
 */
enum class MotionDetectorSensitivity(val value: Int) {
    @b_2("0", alternate = ["0.0"]) MOTION_DETECTOR_SENSITIVITY_0_PERCENT(0),
    @b_2("1", alternate = ["1.0"]) MOTION_DETECTOR_SENSITIVITY_25_PERCENT(1),
    @b_2("2", alternate = ["2.0"]) MOTION_DETECTOR_SENSITIVITY_50_PERCENT(2),
    @b_2("3", alternate = ["3.0"]) MOTION_DETECTOR_SENSITIVITY_75_PERCENT(3),
    @b_2("4", alternate = ["4.0"]) MOTION_DETECTOR_SENSITIVITY_100_PERCENT(4);

    override fun toString(): String = value.toString()
}
