package errors

import com.google.gson.annotations.SerializedName as b_2

/**
 * Starts empty, so a message with no entries needs no null check.
 */
data class ErrorMessage(
    @field:b_2("non_field_errors")
    var nonFieldErrors: ArrayList<String> = arrayListOf()
)
