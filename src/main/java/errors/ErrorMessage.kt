/*
 * Gson error body for errors not tied to one field, read from non_field_errors.
 */
package errors

import com.google.gson.annotations.SerializedName

data class ErrorMessage(
    @field:SerializedName("non_field_errors")
    var nonFieldErrors: ArrayList<String> = arrayListOf()
)
