package app.ui.handlers

import com.cyrafen.krona.ui.dialogs.payment.PaymentMethodDialog
import util.setVisible

/**
 * Shows the dialog's progress while the payment methods load.
 */
class PaymentProgressObserver(private val dialog: PaymentMethodDialog) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        dialog.binding.progressBar.setVisible(isLoading)
    }
}
