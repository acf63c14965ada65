/*
 * Gson login body; the email property is sent under the username key.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

class LoginRequest(
    @JsonName("username") private val email: String,
    @JsonName("password") private val password: String
)
