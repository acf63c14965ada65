/*
 * Gson request body with a nullable object_id and a Long oosid value.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

data class StopCheckKtsRequest(
    @JsonName("object_id") private val objectId: String?,
    @JsonName("oosid") private val oosid: Long
)
