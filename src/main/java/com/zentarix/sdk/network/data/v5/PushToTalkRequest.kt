package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * This is not a data class, so instances compare by reference, not by field values.
 */
class PushToTalkRequest(
	@b_2("mode")
	val mode: String,
	@b_2("codec")
	val codec: String,
	@b_2("frame_size")
	val frameSize: Int
)
