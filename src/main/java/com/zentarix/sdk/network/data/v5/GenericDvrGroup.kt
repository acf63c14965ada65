/*
 * Gson model of a DVR group holding only its id.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class GenericDvrGroup(
    @SerializedName("id")
    val groupId: String,
)
