/*
 * Gson request body whose terms_of_use flag defaults to true when it is not passed.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

data class UserAgreementRequest(@JsonName("terms_of_use") private val termsOfUse: Boolean = true)
