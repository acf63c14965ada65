/*
 * Gson request body that sends the email property under the username_or_email key.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

class UsernameRequest(@JsonName("username_or_email") private val email: String)
