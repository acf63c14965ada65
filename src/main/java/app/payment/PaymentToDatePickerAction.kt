/*
 * Navigation directions to the date picker dialog; ContractClickHandler fills startDate from the
 * contract and contractNumber from its id, and each read of arguments builds a new Bundle holding
 * both.
 */
package app.payment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyrafen.krona.R

internal data class PaymentToDatePickerAction(
  public val startDate: String = "",
  public val contractNumber: Int = 0
) : NavDirections {
  public override val actionId: Int = R.id.action_paymentFragment_to_spinnerDatePickerDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("startDate", this.startDate)
      result.putInt("contractNumber", this.contractNumber)
      return result
    }

  public override fun toString(): String =
      "ActionPaymentFragmentToSpinnerDatePickerDialog(startDate=$startDate, contractNumber=$contractNumber)"
}
