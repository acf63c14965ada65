/*
 * Nullable temperature and humidity readings, with optional alert settings defaulting to null.
 */
package com.zentarix.sdk.network.data.v4.sensor

data class AirSensors(
    val temperature: Float?,
    val humidity: Float?,
    val alerts: AirSensorsAlerts? = null
)
