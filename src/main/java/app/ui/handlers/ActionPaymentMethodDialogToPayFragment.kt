package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.PaymentMethods

/**
 * From the payment method dialog to the pay screen with the chosen methods (PayFragmentArgs reads
 * them under "payMethods").
 */
data class ActionPaymentMethodDialogToPayFragment(val payMethods: PaymentMethods) : NavDirections {
    override val actionId: Int
        get() = R.id.action_paymentMethodDialog_to_payFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("payMethods", payMethods) }
}
