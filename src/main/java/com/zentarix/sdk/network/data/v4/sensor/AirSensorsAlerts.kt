/*
 * Gson reads the JSON key enabled into isEnabled; lower and upper may be null.
 */
package com.zentarix.sdk.network.data.v4.sensor

import com.google.gson.annotations.SerializedName

data class AirSensorsAlerts(
    @SerializedName("enabled")
    val isEnabled: Boolean,
    val lower: Int?,
    val upper: Int?
)
