/*
 * Factory that wraps a list item binding in a new zone view holder.
 */
package kts

import adapters.KtsZoneViewHolder
import databinding.ItemKtsBinding

object ItemKtsViewHolderFactory : (ItemKtsBinding) -> KtsZoneViewHolder {

    override fun invoke(binding: ItemKtsBinding): KtsZoneViewHolder {
        return KtsZoneViewHolder(binding)
    }

}
