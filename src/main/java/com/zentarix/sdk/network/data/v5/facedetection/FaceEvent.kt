package com.zentarix.sdk.network.data.v5.facedetection

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Unannotated id maps by its property name. decisionMeta and biometricInfo are Any?, so they hold
 * whatever Gson builds from untyped JSON.
 */
data class FaceEvent(
    val id: String?,

    /**
     * Start date of the track
     */
    @SerializedName("track_start")
    val trackStart: Date?,

    /**
     * End date of the track
     */
    @SerializedName("track_end")
    val trackEnd: Date?,

    /**
     * Face id this event refers to
     */
    @SerializedName("face_id")
    val faceId: String?,

    /**
     * User id this event refers to
     */
    @SerializedName("owner_id")
    val ownerId: String?,

    /**
     * Camera id this event refers to
     */
    @SerializedName("camera_id")
    val cameraId: String?,

    /**
     * Face gallery id this event refers to
     */
    @SerializedName("face_gallery_id")
    val faceGalleryId: String?,

    /**
     * Face images of the event, keyed by size
     */
    @SerializedName("images")
    val rawImages: Map<String, PhotoThumbnail>?,

    /**
     * Decision result for event
     */
    @SerializedName("decision")
    val decision: String?,

    /**
     * Additional data depending on [decision]
     */
    @SerializedName("decision_meta")
    val decisionMeta: Any?,

    /**
     * Additional biometric data
     */
    @SerializedName("biometric_info")
    val biometricInfo: Any?,

    /**
     * Percent of confidence for identified face
     */
    @SerializedName("confidence_percent")
    val confidencePercent: Float?,

    /**
     * Matched face images, keyed by size
     */
    @SerializedName("matched_image")
    val rawMatchedImage: Map<String, PhotoThumbnail>?,

    /**
     * Use this field for paging
     */
    @SerializedName("page_marker")
    val pageMarker: String?
) {

    /**
     * This getter has no backing field, so the map is rebuilt from rawImages on every read. Keep
     * the result when reading it repeatedly.
     */
    val imagesMap: Map<Int, PhotoThumbnail>
        get() = rawImages.fetchThumbnails()

    /**
     * Like imagesMap, this is rebuilt from rawMatchedImage on each access.
     */
    val matchedImagesMap: Map<Int, PhotoThumbnail>
        get() = rawMatchedImage.fetchThumbnails()

}
