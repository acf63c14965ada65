package app.ui.handlers

import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.domain.model.PaymentMethods
import com.cyrafen.krona.ui.dialogs.payment.PaymentMethodDialog
import com.cyrafen.krona.ui.fragments.pay.PaymentSource
import util.setVisible

/**
 * Offers the loaded payment methods: the card, SBP and Google Pay buttons go on to the pay screen with them, each with
 * its source. A failed load (null) offers nothing; its error comes through the view model's state.
 */
class PaymentMethodsObserver(private val dialog: PaymentMethodDialog) : (PaymentMethods?) -> Unit {
    override fun invoke(methods: PaymentMethods?) {
        with(dialog.binding) {
            listOf(cardButton, sbpButton, googlePayButton).forEach { it.setVisible(methods != null) }
            methods?.let {
                cardButton.setOnClickListener(ClickDispatcher(dialog, it, 0))
                sbpButton.setOnClickListener { _ -> payWith(it, PaymentSource.PlainUrlSource()) }
                googlePayButton.setOnClickListener { _ -> payWith(it, PaymentSource.GoogleUrlSource()) }
            }
        }
    }

    /** As the card's button does (ClickDispatcher case 0): the chosen source, then the pay screen. */
    private fun payWith(methods: PaymentMethods, source: PaymentSource) {
        methods.paymentType = source
        dialog.findNavController().navigate(ActionPaymentMethodDialogToPayFragment(methods))
    }
}
