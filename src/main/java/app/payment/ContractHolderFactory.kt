/*
 * Creates a ContractViewHolder for an inflated contract item, giving each holder its own
 * ContractClickHandler that navigates from the supplied payment fragment.
 */
package app.payment

import adapters.ContractViewHolder
import app.viewbinding.ContractItemBinding
import com.cyrafen.krona.ui.fragments.payment.PaymentFragment

internal class ContractHolderFactory(
  private val fragment: PaymentFragment
) : Function1<ContractItemBinding, ContractViewHolder> {
  public override operator fun invoke(binding: ContractItemBinding): ContractViewHolder =
      ContractViewHolder(binding, ContractClickHandler(fragment))
}
