package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * results defaults to null rather than an empty list, so check it before iterating.
 */
data class ResultsDto(
    @b_2("results")
    var results: List<EventDto>? = null,
)
