package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both bounds are plain Ints, and start is not checked against end here.
 */
data class TimeInterval(
  @b_2("start_time") val start_time: Int,
  @b_2("end_time") val end_time: Int
)
