/*
 * Holds the chosen date format string, the list of offered formats, and a CameraConfigState.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.osd

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState

data class DateDisplayFormatOsdConfig(
    val chosenFormat: String,
    val formats: List<String>,
    val state: CameraConfigState
)
