/*
 * Builds a ButtonViewHolder for the add-contract card, wiring its click to a
 * NavigateToAddContractAction bound to the given payment fragment.
 */
package app.payment

import adapters.ButtonViewHolder
import app.viewbinding.CardFrameBinding
import com.cyrafen.krona.ui.fragments.payment.PaymentFragment

internal class AddContractHolderFactory(
  private val fragment: PaymentFragment
) : Function1<CardFrameBinding, ButtonViewHolder> {
  public override operator fun invoke(binding: CardFrameBinding): ButtonViewHolder =
      ButtonViewHolder(binding, NavigateToAddContractAction(fragment))
}
