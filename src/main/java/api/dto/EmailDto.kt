/*
 * Wraps a single nullable email string that Gson reads from the email key.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class EmailDto {
    @SerializedName("email")
    val email: String? = null
}
