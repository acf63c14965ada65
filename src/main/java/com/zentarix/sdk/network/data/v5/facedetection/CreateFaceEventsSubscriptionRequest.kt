/*
 * Request body that Gson serializes to subscribe a subscriber to the face events of one face
 * gallery.
 */
package com.zentarix.sdk.network.data.v5.facedetection

import com.google.gson.annotations.SerializedName

/**
 * Callers only need to pass the two ids, since type defaults to push_notification unless given.
 */
data class CreateFaceEventsSubscriptionRequest(
    @SerializedName("type")
    val type: String = "push_notification",

    /**
     * Face gallery id
     */
    @SerializedName("face_gallery_id")
    val faceGalleryId: String,

    /**
     * Subscriber id
     */
    @SerializedName("subscriber_id")
    val subscriberId: String
)
