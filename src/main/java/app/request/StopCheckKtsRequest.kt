package app.request

import app.json.JsonName

/**
 * object_id may be null, and oosid is a Long rather than an Int.
 */
internal data class StopCheckKtsRequest(
    @JsonName("object_id") private val objectId: String?,
    @JsonName("oosid") private val oosid: Long
)
