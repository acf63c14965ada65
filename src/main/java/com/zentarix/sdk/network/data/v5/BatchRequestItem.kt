package com.zentarix.sdk.network.data.v5

import com.google.gson.JsonObject as r_2

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are nullable, so op, path and body may each be absent.
 */
class BatchRequestItem(
    @b_2("op") val op: String?,
    @b_2("path") val path: String?,
    @b_2("body") val body: r_2?
)
