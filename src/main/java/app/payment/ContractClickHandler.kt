/*
 * Routes a click on a contract card's button, identified by its tag string, to the matching
 * navigation from the payment fragment, logging an analytics action for the balance and history
 * buttons.
 */
package app.payment

import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Contract
import com.cyrafen.krona.ui.fragments.payment.PaymentFragment
import util.trackAction as logAnalytics

internal class ContractClickHandler(
  private val fragment: PaymentFragment
) : Function2<Contract, @ParameterName(name = "tag") String, Unit> {
  public override operator fun invoke(contract: Contract, tag: String) {
    // Tags other than the three listed fall through and are ignored without error.
    when (tag) {
      "balanceButton" -> {
        // The payment method dialog opens only while the flag is set; opening it clears the flag.
        if (fragment.viewModel.balanceDialogEnabled) {
          // Clearing the flag before navigating stops a repeated tap from opening a second dialog;
          // this handler never sets it back to true.
          fragment.viewModel.balanceDialogEnabled = false
          fragment.logAnalytics(R.string.analytics_action_add_funds_in_agreements)
          fragment.findNavController()
              .navigate(PaymentToMethodDialogAction(contract.extNumber))
        }
      }
      "historyButton" -> {
        fragment.logAnalytics(R.string.analytics_action_add_funds_in_payment_history)
        fragment.findNavController()
            .navigate(PaymentToHistoryAction(contract.id, contract.extNumber))
      }
      "requestButton" -> fragment.findNavController()
          .navigate(PaymentToDatePickerAction(contract.startDate, contract.id))
    }
  }
}
