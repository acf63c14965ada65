package kts

import adapters.ZoneViewHolder2
import databinding.ItemKtsBinding

/**
 * Wraps each inflated item binding in a view holder and keeps no state.
 */
object ItemKtsViewHolderFactory : (ItemKtsBinding) -> ZoneViewHolder2 {

    override fun invoke(binding: ItemKtsBinding): ZoneViewHolder2 {
        return ZoneViewHolder2(binding)
    }

}
