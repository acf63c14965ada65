/*
 * Wraps an already inflated card item binding in a new view holder.
 */
package bankcard

import adapters.CardViewHolder
import app.viewbinding.ItemCardBinding

object CardItemFactory : (ItemCardBinding) -> CardViewHolder {

    override fun invoke(binding: ItemCardBinding) = CardViewHolder(binding)
}
