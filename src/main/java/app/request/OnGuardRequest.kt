/*
 * Serialized body of object_id, area and mode; only object_id may be null.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

class OnGuardRequest(
  @JsonName("object_id") private val objectId: String?,
  @JsonName("area") private val area: String,
  @JsonName("mode") private val mode: String
)
