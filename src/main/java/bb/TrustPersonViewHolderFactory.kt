/*
 * Wraps an already inflated row binding in a TrustPersonViewHolder and does nothing else.
 */
package bb

import adapters.TrustPersonViewHolder
import app.viewbinding.ItemTrustPersonBinding

object TrustPersonViewHolderFactory : (ItemTrustPersonBinding) -> TrustPersonViewHolder {

    override fun invoke(binding: ItemTrustPersonBinding): TrustPersonViewHolder {
        return TrustPersonViewHolder(binding)
    }
}
