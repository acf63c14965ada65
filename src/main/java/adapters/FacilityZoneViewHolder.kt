/*
 * Binds a facility or zone control to a main widget tile with its title and icon, and makes the
 * whole tile report taps through a MultiClickListener.
 */
package adapters

import app.listeners.MultiClickListener
import app.viewbinding.MainWidgetBinding
import com.cyrafen.krona.domain.model.FacilityControls
import ui.base.BindingViewHolder
import util.getDrawableCompat

class FacilityZoneViewHolder(@JvmField val binding: MainWidgetBinding) : BindingViewHolder<FacilityControls, MainWidgetBinding>(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(data: FacilityControls, isLast: Boolean, onSelected: ((FacilityControls, Int, MainWidgetBinding) -> Unit)?) {
        val facilityControls = data

        binding.root.setOnClickListener(MultiClickListener(onSelected, facilityControls, this, 3))

        // Only ControlFacility and ControlZones set a title and icon. Other controls keep whatever
        // a recycled tile last showed, although the click listener is still replaced.
        if (facilityControls is FacilityControls.ControlFacility) {
            binding.titleView.text = facilityControls.title
            binding.iconWidgetView.setImageDrawable(context.getDrawableCompat(facilityControls.iconResId))
        } else if (facilityControls is FacilityControls.ControlZones) {
            binding.titleView.text = facilityControls.title
            binding.iconWidgetView.setImageDrawable(context.getDrawableCompat(facilityControls.iconResId))
        }
    }
}
