package app.request

import app.json.JsonName

/**
 * One required field, serialized under the key email.
 */
class EmailRequest(
  @JsonName("email") private val email: String
)
