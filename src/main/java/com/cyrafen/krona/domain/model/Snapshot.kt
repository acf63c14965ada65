package com.cyrafen.krona.domain.model

/**
 * A camera snapshot: loaded is "true" once the image is there; image is the JPEG data URI.
 */
data class Snapshot(
    val loaded: String,
    val image: String?
)
