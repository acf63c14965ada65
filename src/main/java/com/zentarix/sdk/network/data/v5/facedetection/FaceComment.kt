/*
 * One comment as Gson reads it. Every field is nullable, so any key missing from the JSON stays
 * null.
 */
package com.zentarix.sdk.network.data.v5.facedetection

import com.google.gson.annotations.SerializedName
import java.util.Date

data class FaceComment(
    val id: String?,

    /**
     * Comment author
     */
    val author: String?,

    @SerializedName("created_at")
    val createdAt: Date?,

    val text: String?
)
