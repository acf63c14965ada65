package com.zentarix.sdk.network.data.v5.facedetection

import com.google.gson.annotations.SerializedName as b_2
import java.util.Date

/**
 * Every field is nullable, so callers must handle a subscription with no id, owner or gallery.
 */
data class FaceEventsSubscription(
    @b_2("id")
    val id: String?,
    @b_2("type")
    val type: String?,
    @b_2("created_at")
    val createdAt: Date?,
    @b_2("owner_id")
    val ownerId: String?,
    @b_2("face_gallery_id")
    val faceGalleryId: String?,
    @b_2("subscriber_id")
    val subscriberId: String?,
    @b_2("subscriber_login")
    val subscriberLogin: String?
)
