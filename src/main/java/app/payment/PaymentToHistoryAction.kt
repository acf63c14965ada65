/*
 * Navigation directions to the payment history screen, carrying the contract id as an Int and its
 * external number as the contractNumber string; each read of arguments builds a fresh Bundle under
 * those keys.
 */
package app.payment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyrafen.krona.R

internal data class PaymentToHistoryAction(
  public val id: Int = 0,
  public val contractNumber: String = "\"\""
) : NavDirections {
  public override val actionId: Int = R.id.action_paymentFragment_to_paymentHistoryFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("id", this.id)
      result.putString("contractNumber", this.contractNumber)
      return result
    }

  public override fun toString(): String =
      "ActionPaymentFragmentToPaymentHistoryFragment(id=$id, contractNumber=$contractNumber)"
}
