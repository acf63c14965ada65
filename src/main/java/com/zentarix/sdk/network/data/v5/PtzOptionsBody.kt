package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable, so either move or rzoom may be absent.
 */
data class PtzOptionsBody(
	@b_2("move")
	val move: String?,
	@b_2("rzoom")
	val rzoom: Int?
)
