package com.zentarix.sdk.network.data.v5.facedetection

import android.graphics.Color
import com.google.gson.annotations.SerializedName as b_2

/**
 * Timestamps here are Int values, unlike the Date fields in the other models. A null rawColor
 * leaves fetchColor null.
 */
data class FaceGallery(
    @b_2("id")
    val id: String?,
    @b_2("name")
    val name: String?,
    @b_2("owner_id")
    val ownerId: String?,
    @b_2("cameras")
    val cameras: List<String>?,
    @b_2("folders")
    val folders: List<Any>?,
    @b_2("color")
    val rawColor: String?,
    @b_2("created_at")
    val createdAt: Int?,
    @b_2("updated_at")
    val updatedAt: Int?,
    @b_2("allow_search")
    val allowSearch: Boolean?,
    @b_2("allow_auto_update")
    val allowAutoUpdate: Boolean?,
    @b_2("face_recognition_engine_id")
    val faceRecognitionEngineId: String?,
    @b_2("type")
    val type: FaceGalleryType?,
    @b_2("faces_count")
    val facesCount: Int?
) {
    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string; for example
     * "#FF0000" gives opaque red, 0xFFFF0000.
     */
    fun fetchColor(): Int? = rawColor?.let(Color::parseColor)
}
