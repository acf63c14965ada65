package com.zentarix.sdk.network.data.v5.facedetection

import android.graphics.Color
import com.google.gson.annotations.SerializedName as JsonName

class NotificationFaceGallery(
    val id: String?,
    val name: String?,
    @field:JsonName("color") val rawColor: String?
) {
    /**
     * @return Parsed color or null if rawColor is null
     */
    fun fetchColor(): Int? {
        // Color.parseColor throws IllegalArgumentException on an unparseable string, never
        // returning null.
        return rawColor?.let { Color.parseColor(it) }
    }
}
