/*
 * Gson error body with the messages for agreement_number, left empty if the key is missing.
 */
package errors

import com.google.gson.annotations.SerializedName

class ErrorAgreementNumber {
    @SerializedName("agreement_number")
    var agreementNumber = arrayListOf<String>()
        private set
}
