/*
 * Gson request body that sends the text as its label_text field.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class RecognizeDeviceModelRequest(
	@SerializedName("label_text")
	val text: String
)
