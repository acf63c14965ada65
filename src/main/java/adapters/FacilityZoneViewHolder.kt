package adapters

import app.listeners.MultiClickListener
import app.viewbinding.MainWidgetBinding
import com.cyrafen.krona.domain.model.FacilityControls
import ui.base.BindingViewHolder
import util.getDrawableCompat

class FacilityZoneViewHolder(val binding: MainWidgetBinding) : BindingViewHolder<MainWidgetBinding>(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(data: Any, isLast: Boolean, onSelected: ((Any?, Int, Any) -> Unit)?) {
        val facilityControls = data as FacilityControls

        // The click listener is set for every subtype, before the branch.
        binding.widgetContainer.setOnClickListener(MultiClickListener(onSelected, facilityControls, this, 3))

        // Only ControlFacility and ControlZones set the title and icon. Any other subtype leaves
        // the views as they were.
        if (facilityControls is FacilityControls.ControlFacility) {
            binding.titleView.text = facilityControls.title
            binding.iconView.setImageDrawable(getDrawableCompat(context, facilityControls.iconResId))
        } else if (facilityControls is FacilityControls.ControlZones) {
            binding.titleView.text = facilityControls.title
            binding.iconView.setImageDrawable(getDrawableCompat(context, facilityControls.iconResId))
        }
    }
}
