/*
 * Gson-mapped push-to-talk request with mode, codec and frame size, all required.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class PushToTalkRequest(
	@SerializedName("mode")
	val mode: String,
	@SerializedName("codec")
	val codec: String,
	@SerializedName("frame_size")
	val frameSize: Int
)
