/*
 * Nests move and rzoom in a PtzOptionsBody that is serialized under the options key.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class PtzOptionsRequestBody(move: String? = null, rzoom: Int? = null) {
	@SerializedName("options")
	private val options = PtzOptionsBody(move, rzoom)
}
