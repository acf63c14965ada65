/*
 * Gson reads sound detector sensitivity steps from names like "2.0", while toString and fromInt
 * use each step's integer index.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

enum class SoundDetectorSensitivity(val value: Int) {
  /**
   * Both "0" and "0.0" parse to the zero level.
   */
  @SerializedName("0", alternate = ["0.0"])
  SOUND_DETECTOR_SENSITIVITY_0_PERCENT(0),

  @SerializedName("1.0")
  SOUND_DETECTOR_SENSITIVITY_25_PERCENT(1),

  @SerializedName("2.0")
  SOUND_DETECTOR_SENSITIVITY_50_PERCENT(2),

  @SerializedName("3.0")
  SOUND_DETECTOR_SENSITIVITY_75_PERCENT(3),

  @SerializedName("4.0")
  SOUND_DETECTOR_SENSITIVITY_100_PERCENT(4);


  /**
   * Yields "2", not "2.0", for the 50 percent level.
   */
  override fun toString(): String = value.toString()

  companion object {

    @JvmStatic
    fun fromInt(value: Int): SoundDetectorSensitivity? =
      valueMap[value]

    // Unknown indexes such as 7 map to null.
    private val valueMap = SoundDetectorSensitivity.values().associateBy { it.value }
  }
}
