package com.cyrafen.krona.domain.model

/**
 * Status of a queued request; statusCode is -1 when the back end sends none.
 */
data class QueueStatus(
    val status: String,
    val statusCode: Int
)
