/*
 * Gson request body that pairs a nullable phone with a required agreement_number string.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

class PhoneAgreementRequest(
    @JsonName("phone") private val phone: String?,
    @JsonName("agreement_number") private val agreementNumber: String
)
