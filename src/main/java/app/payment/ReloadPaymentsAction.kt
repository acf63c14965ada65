/*
 * When invoked, only hides the payment fragment's progress indicator; nothing is reloaded here.
 */
package app.payment

import com.cyrafen.krona.ui.fragments.payment.PaymentFragment

internal class ReloadPaymentsAction(
  private val fragment: PaymentFragment
) : Function0<Unit> {
  public override operator fun invoke() {
    fragment.hideProgress()
  }
}
