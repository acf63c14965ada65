/*
 * Serializes a PersonRequest: email plus admin, manage and vap flags.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

data class PersonRequest(
  @JsonName("email") private var email: String,
  @JsonName("admin") private var admin: Boolean,
  @JsonName("manage") private var manage: Boolean,
  @JsonName("vap") private var vap: Boolean
) {
  /**
   * Secondary constructor for callers that omit vap; it sends vap as true.
   */
  constructor(
    email: String,
    admin: Boolean,
    manage: Boolean
  ) : this(email, admin, manage, true)
}
