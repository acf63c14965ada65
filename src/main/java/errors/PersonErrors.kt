package errors

import com.google.gson.annotations.SerializedName

/**
 * The back end's error body for a rejected contact: `{"non_field_errors": ["..."]}`.
 */
class PersonErrors(
    @SerializedName("non_field_errors") val nonFieldErrors: List<String> = emptyList()
)
