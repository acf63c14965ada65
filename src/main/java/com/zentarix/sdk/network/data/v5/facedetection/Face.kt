package com.zentarix.sdk.network.data.v5.facedetection

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Face(
    /**
     * Face id
     */
    val id: String?,

    /**
     * Face gallery id this face refers to
     */
    @SerializedName("face_gallery_id")
    val faceGalleryId: String?,

    /**
     * Id of user which this face belongs to
     */
    @SerializedName("owner_id")
    val ownerId: String?,

    /**
     * Creation date
     */
    @SerializedName("created_at")
    val createdAt: Date?,

    /**
     * Date of last update
     */
    @SerializedName("updated_at")
    val updatedAt: Date?,

    /**
     * Person of this face
     */
    val person: String?,

    /**
     * Face description
     */
    val description: String?,

    /**
     * Comments about this face
     */
    val comments: List<FaceComment>? = null,

    /**
     * List of images
     */
    val photos: List<FacePhoto>? = null
)
