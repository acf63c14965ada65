/*
 * Gson request body that sends a from/to date range with a reason.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

class DateRangeRequest(
    @JsonName("from_date") private val fromDate: String,
    @JsonName("to_date") private val toDate: String,
    @JsonName("reason") private val reason: String
) {
    /**
     * This is not a constructor parameter, so every instance sends comment as an empty string.
     */
    @JsonName("comment") private val comment = ""
}
