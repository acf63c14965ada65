package app.ui.handlers

import com.cyrafen.krona.domain.model.PaymentMethods
import com.cyrafen.krona.ui.dialogs.payment.PaymentMethodDialog
import util.setVisible

/**
 * Offers the loaded payment methods: the card button goes on to the pay screen with them. A failed
 * load (null) offers nothing; its error comes through the view model's state.
 */
class PaymentMethodsObserver(private val dialog: PaymentMethodDialog) : (PaymentMethods?) -> Unit {
    override fun invoke(methods: PaymentMethods?) {
        dialog.binding.cardButton.setVisible(methods != null)
        methods?.let { dialog.binding.cardButton.setOnClickListener(ClickDispatcher(dialog, it, 0)) }
    }
}
