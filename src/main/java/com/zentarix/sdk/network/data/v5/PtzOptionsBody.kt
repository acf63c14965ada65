/*
 * Gson-mapped PTZ options holding an optional move string and rzoom integer.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class PtzOptionsBody(
	@SerializedName("move")
	val move: String?,
	@SerializedName("rzoom")
	val rzoom: Int?
)
