/*
 * One batch entry made of an op name, a path and a JSON body, each nullable.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.JsonObject

import com.google.gson.annotations.SerializedName

class BatchRequestItem(
    @SerializedName("op") val op: String?,
    @SerializedName("path") val path: String?,
    @SerializedName("body") val body: JsonObject?
)
