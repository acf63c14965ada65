/*
 * Gson request body made of required area, zone and cause strings, plus a nullable object_id and
 * nullable from and to values.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

data class KtsRequest(
        @JsonName("area") private val area: String,
        @JsonName("zone") private val zone: String,
        @JsonName("cause") private val cause: String,
        @JsonName("object_id") private val objectId: String?,
        @JsonName("from") private val from: String?,
        @JsonName("to") private val to: String?
)
