package com.zentarix.sdk.network.data.v5.facedetection

import com.google.gson.annotations.SerializedName

/**
 * Kind of a face gallery: the user's known faces or the faces to be warned about.
 */
enum class FaceGalleryType {
    @SerializedName("whitelist") WHITELIST,
    @SerializedName("blacklist") BLACKLIST
}
