/*
 * A list of face events that Gson reads, with a map of Face objects beside it.
 */
package com.zentarix.sdk.network.data.v5.facedetection

import com.google.gson.annotations.SerializedName

data class FaceEventList(
    @SerializedName("faces")
    val faces: Map<String, Face>,
    @SerializedName("items")
    val items: List<FaceEvent>
)
