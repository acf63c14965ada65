/*
 * Data class body pairing object_id with from, both non-null strings.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

data class PanicSignalsRequest(
  @JsonName("object_id") private val objectId: String,
  @JsonName("from") private val from: String
)
