package app.request

import app.json.JsonName

/**
 * Only objectId may be null; area and mode are always required.
 */
class OnGuardRequest(
  @JsonName("object_id") private val objectId: String?,
  @JsonName("area") private val area: String,
  @JsonName("mode") private val mode: String
)
