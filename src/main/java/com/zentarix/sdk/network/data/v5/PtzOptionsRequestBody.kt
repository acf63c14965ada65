package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both arguments default to null and are held only inside options.
 */
class PtzOptionsRequestBody(move: String? = null, rzoom: Int? = null) {
	@b_2("options")
	private val options = PtzOptionsBody(move, rzoom)
}
