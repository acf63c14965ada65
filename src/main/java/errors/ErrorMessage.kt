package errors

import n8.b_2

/**
 * Starts empty, so a message with no entries needs no null check.
 */
data class ErrorMessage(
    @field:b_2("non_field_errors")
    var nonFieldErrors: ArrayList<String> = arrayListOf()
)
