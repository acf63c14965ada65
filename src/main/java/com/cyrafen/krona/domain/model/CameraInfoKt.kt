@file:JvmName("CameraInfoKt")

package com.cyrafen.krona.domain.model

import android.util.Base64

/**
 * Returns null unless raw starts with the JPEG data-URI prefix. Only the Base64 text after it is
 * decoded.
 */
fun decodePreviewImage(raw: String?): ByteArray? {
    if (raw == null || !raw.startsWith(PREVIEW_IMAGE_PREFIX)) return null
    return Base64.decode(raw.substring(PREVIEW_IMAGE_PREFIX.length), Base64.DEFAULT)
}

private const val PREVIEW_IMAGE_PREFIX = "data:image/jpeg;base64,"
