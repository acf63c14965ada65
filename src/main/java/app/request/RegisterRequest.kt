package app.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Registration asks only for the e-mail; the password is sent to it.
 */
class RegisterRequest(@JsonName("email") private val email: String)
