/*
 * Wraps the results array of EventDto items; it is null when the key is missing.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class ResultsDto(
    @SerializedName("results")
    var results: List<EventDto>? = null,
)
