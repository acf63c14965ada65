package com.cyrafen.krona.domain.model

import android.os.Parcelable
import com.cyrafen.krona.ui.fragments.pay.PaymentSource
import kotlinx.parcelize.Parcelize

/**
 * How a contract can be paid. paymentType is the source the user chose before the pay screen
 * opens.
 */
@Parcelize
class PaymentMethods(
    val abonentId: String,
    val recomended: String,
    val isDmm: Boolean,
    val isAutoSbpEnable: Boolean,
    val returnTo: String,
    val autopay: AutoPay,
    var paymentType: PaymentSource = PaymentSource.DefaultUrlSource()
) : Parcelable
