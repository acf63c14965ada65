/*
 * Gson request body carrying one email under the key email.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

class EmailRequest(
  @JsonName("email") private val email: String
)
