/*
 * Wraps a zone row binding in a new ZoneViewHolder on each call.
 */
package app.ui.main

import adapters.ZoneViewHolder
import app.viewbinding.ItemZoneBinding

object ZoneItemMapper : Function1<ItemZoneBinding, ZoneViewHolder> {
    override fun invoke(it: ItemZoneBinding): ZoneViewHolder = ZoneViewHolder(it)
}
