/*
 * Navigates from the payment screen to the add-contract screen with the isLogIn argument set to
 * true, ignoring both the Unit item and the click tag.
 */
package app.payment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.payment.PaymentFragment

internal class NavigateToAddContractAction(
  private val fragment: PaymentFragment
) : Function2<Unit, @ParameterName(name = "tag") String, Unit> {
  public override operator fun invoke(nothing: Unit, tag: String) {
    fragment.findNavController()
        .navigate(R.id.action_paymentFragment_to_addContractFragment, Bundle().apply { putBoolean("isLogIn", true) }, null)
  }
}
