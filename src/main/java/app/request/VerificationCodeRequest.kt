/*
 * Gson request body that carries one verification code string under the code key.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

class VerificationCodeRequest(@JsonName("code") private val code: String)
