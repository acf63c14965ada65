/*
 * Gson request body that pairs a token with the new password entered twice.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

class PasswordResetRequest(
    @JsonName("token") private val token: String,
    @JsonName("password1") private val password: String,
    @JsonName("password2") private val repeatPassword: String
)
