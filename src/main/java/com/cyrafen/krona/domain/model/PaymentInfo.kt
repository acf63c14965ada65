package com.cyrafen.krona.domain.model

/**
 * One entry of the payment history. autoPay is the id of the entry's reconciliation act;
 * isNeedHeader marks the first entry of a year, which shows the year header.
 */
class PaymentInfo(
    val amount: String,
    val date: String,
    val description: String,
    val statusText: String,
    val autoPay: String
) {
    var isNeedHeader: Boolean = false

    val visible: Boolean
        get() = isNeedHeader
}
