/*
 * Navigation directions to the payment method dialog; ContractClickHandler supplies the contract's
 * external number as agreementNumber, which the arguments getter copies into a new Bundle on every
 * read.
 */
package app.payment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyrafen.krona.R

internal data class PaymentToMethodDialogAction(
  public val agreementNumber: String = ""
) : NavDirections {
  public override val actionId: Int = R.id.action_paymentFragment_to_paymentMethodDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("agreementNumber", this.agreementNumber)
      return result
    }

  public override fun toString(): String =
      "ActionPaymentFragmentToPaymentMethodDialog(agreementNumber=$agreementNumber)"
}
