/*
 * Holds the current name display text with its minimum and maximum length and a CameraConfigState;
 * nothing here checks the text against those lengths.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.osd

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState

data class NameDisplayText(
    val currentText: String,
    val minLength: Int,
    val maxLength: Int,
    val state: CameraConfigState
)
