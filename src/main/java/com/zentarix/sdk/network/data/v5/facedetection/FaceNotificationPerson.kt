/*
 * Gson-mapped person record; only imageUrl is renamed from the JSON key image_url.
 */
package com.zentarix.sdk.network.data.v5.facedetection

import com.google.gson.annotations.SerializedName

data class FaceNotificationPerson(
    val id: String,
    val name: String,
    @SerializedName("image_url")
    val imageUrl: String
)
