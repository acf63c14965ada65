package com.cyrafen.krona.domain.model

/**
 * A history row: the payment entry together with the contract's payment methods.
 */
class PaymentHistory(
    val paymentMethods: PaymentMethods?,
    val listPaymentInfo: PaymentInfo
) {
    val info: PaymentInfo
        get() = listPaymentInfo
}
