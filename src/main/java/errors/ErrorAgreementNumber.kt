package errors

import n8.b_2

/**
 * Defaults to an empty list; the private setter lets only this class replace it.
 */
class ErrorAgreementNumber {
    @b_2("agreement_number")
    var agreementNumber = arrayListOf<String>()
        private set
}
