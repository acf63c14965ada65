/*
 * Gson model of a camera group: its id and the model names read from aliases, which may be null.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zentarix.sdk.network.serialization.SingleElementAsCollectionDeserializer

data class GenericCameraGroup(
    @SerializedName("id")
    val groupId: String,
    @SerializedName("aliases")
    @JsonAdapter(SingleElementAsCollectionDeserializer::class)
    val modelNames: Set<String>?
)
