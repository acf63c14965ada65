package com.zentarix.sdk.network.data.v4.sensor

import com.google.gson.annotations.SerializedName as b_2

/**
 * Either bound may be null, and nothing here orders lower against upper.
 */
data class AirSensorsAlerts(
    @b_2("enabled")
    val isEnabled: Boolean,
    val lower: Int?,
    val upper: Int?
)
