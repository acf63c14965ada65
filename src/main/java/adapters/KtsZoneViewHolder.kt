/*
 * Binds a zone row that shows its code and name. Zones that cannot be managed are dimmed, and taps
 * on their check view are ignored.
 */
package adapters

import databinding.ItemKtsBinding
import com.cyrafen.krona.domain.model.Zone
import ui.base.BindingViewHolder
import util.setOnClick

class KtsZoneViewHolder(val binding: ItemKtsBinding) : BindingViewHolder<Zone, ItemKtsBinding>(binding) {
    override fun bind(data: Zone, isLast: Boolean, onSelected: ((Zone, Int, ItemKtsBinding) -> Unit)?) {
        val zone = data
        if (!zone.manageable) {
            binding.zoneView.alpha = 0.5f
        } else {
            binding.zoneView.alpha = 1f
        }
        // A null name gives the code followed by a single trailing space.
        binding.ktsTitleView.text = String.format("%s %s", zone.code, zone.name ?: "")

        binding.ktsCheckView.setOnClick {
            if (zone.manageable) {
                onSelected?.invoke(zone, bindingAdapterPosition, binding)
            }
        }
    }
}
