package com.zentarix.sdk.network.data.v5

import n8.b_2

/**
 * Both arguments default to null and are held only inside options.
 */
class PtzOptionsRequestBody(move: String? = null, rzoom: Int? = null) {
	@b_2("options")
	private val options = PtzOptionsBody(move, rzoom)
}
