package com.zentarix.sdk.network.data.v5.facedetection

import com.google.gson.annotations.SerializedName
import java.util.Date

/* **
Notification body contains only fields that listed below, every field is nullable.
*/
data class FaceNotification(
    val type: String?,
    val event: String?,
    val time: Date?,

    val person: FaceNotificationPerson?,

    @SerializedName("camera_name")
    val cameraName: String?,

    /** Original event image url.
     */
    @SerializedName("event_image_url")
    val eventImageUrl: String?,

    /** Gallery in which notification's occurred.
     */
    @SerializedName("face_gallery")
    val faceGallery: NotificationFaceGallery?
)
