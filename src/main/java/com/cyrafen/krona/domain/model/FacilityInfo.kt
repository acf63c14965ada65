package com.cyrafen.krona.domain.model

import android.net.Uri

/**
 * The selected facility as the main screen shows it: its zones, connection state and the photo
 * the user set for it (photoUri, kept on the device).
 */
class FacilityInfo(
    val id: Int,
    val key: String,
    val code: String,
    var name: String,
    val type: Int?,
    val state: String,
    val isRoot: Boolean,
    val isConnected: Boolean,
    val isOnline: Boolean,
    val canConnect: Boolean,
    val zones: Zones,
    var photoUri: Uri? = null
) {
    val photo: Uri?
        get() = photoUri
}

/**
 * A null receiver is false. Any state other than these five strings counts as operational,
 * including unlisted ones.
 */
fun FacilityInfo?.isOperational(): Boolean =
    this != null && state != "unknown" && state != "auto" && state != "only-panic-button" && state != "alert" && state != "frozen"
