package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * As a data class, two requests with the same text compare equal.
 */
data class RecognizeDeviceModelRequest(
	@b_2("label_text")
	val text: String
)
