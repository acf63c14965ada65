package errors

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults to an empty list; the private setter lets only this class replace it.
 */
class ErrorAgreementNumber {
    @b_2("agreement_number")
    var agreementNumber = arrayListOf<String>()
        private set
}
