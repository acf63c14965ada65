/*
 * Request body wrapping one string under the JSON key perdate.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

class PerdateRequest(
  @JsonName("perdate") private val perdate: String
)
