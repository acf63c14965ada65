/*
 * Gson request body that carries cause and object_id, both required non-null strings.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

data class SystemOnTestRequest(
    @JsonName("cause") private val cause: String,
    @JsonName("object_id") private val objectId: String
)
