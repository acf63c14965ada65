/*
 * Gson model of a face gallery as the JSON delivers it; the color stays a raw string and becomes
 * an Android color int only when fetchColor is called.
 */
package com.zentarix.sdk.network.data.v5.facedetection

import android.graphics.Color
import com.google.gson.annotations.SerializedName

data class FaceGallery(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("owner_id")
    val ownerId: String?,
    @SerializedName("cameras")
    val cameras: List<String>?,
    @SerializedName("folders")
    val folders: List<Any>?,
    @SerializedName("color")
    val rawColor: String?,
    @SerializedName("created_at")
    val createdAt: Int?,
    @SerializedName("updated_at")
    val updatedAt: Int?,
    @SerializedName("allow_search")
    val allowSearch: Boolean?,
    @SerializedName("allow_auto_update")
    val allowAutoUpdate: Boolean?,
    @SerializedName("face_recognition_engine_id")
    val faceRecognitionEngineId: String?,
    @SerializedName("type")
    val type: FaceGalleryType?,
    @SerializedName("faces_count")
    val facesCount: Int?
) {
    /**
     * A null rawColor gives null; otherwise Color.parseColor turns "#FF0000" into -65536
     * (0xFFFF0000) and throws IllegalArgumentException on text it cannot parse.
     */
    fun fetchColor(): Int? = rawColor?.let(Color::parseColor)
}
