@file:JvmName("CameraInfoKt")

package com.cyrafen.krona.domain.model

import android.util.Base64

/**
 * Returns null unless the text starts with the JPEG data-URI prefix. Only the Base64 text after it is
 * decoded.
 */
fun String?.decodePreviewImage(): ByteArray? {
    if (this == null || !startsWith(PREVIEW_IMAGE_PREFIX)) return null
    return Base64.decode(substring(PREVIEW_IMAGE_PREFIX.length), Base64.DEFAULT)
}

private const val PREVIEW_IMAGE_PREFIX = "data:image/jpeg;base64,"
