package adapters

import app.viewbinding.ZoneItemBinding
import com.cyrafen.krona.domain.model.Zone
import ui.base.BindingViewHolder
import util.setOnClick

class ZoneViewHolder(val binding: ZoneItemBinding) : BindingViewHolder<ZoneItemBinding>(binding) {
    override fun bind(data: Any, isLast: Boolean, onSelected: ((Any?, Int, Any) -> Unit)?) {
        val zone = data as Zone
        // Zones that cannot be managed are dimmed to half opacity.
        if (!zone.manageable) {
            binding.zoneView.alpha = 0.5f
        }
        // A null name leaves a trailing space, e.g. "A1 ".
        binding.titleView.text = String.format("%s %s", zone.code, zone.name ?: "")

        binding.ktsCheckView.setOnClick {
            // Taps on zones that cannot be managed are ignored.
            if (zone.manageable) {
                onSelected?.invoke(zone, bindingAdapterPosition, binding)
            }
        }
    }
}
