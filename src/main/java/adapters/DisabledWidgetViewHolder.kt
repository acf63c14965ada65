/*
 * Binds a facility control to a disabled widget tile. The tile shows the control's icon and a
 * title, and its add button reports the control, its row position and the binding to the optional
 * callback.
 */
package adapters

import android.widget.ImageView
import android.widget.TextView
import app.viewbinding.DisabledWidgetBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.FacilityControls
import ui.base.BindingViewHolder
import util.getDrawableCompat

class DisabledWidgetViewHolder(val binding: DisabledWidgetBinding) : BindingViewHolder<FacilityControls, DisabledWidgetBinding>(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(data: FacilityControls, isLast: Boolean, onSelected: ((FacilityControls, Int, DisabledWidgetBinding) -> Unit)?) {
        val facilityControls = data
        // Only the add icon takes taps here, and the position is read when it is tapped.
        binding.iconAddView.setOnClickListener {
            onSelected?.invoke(facilityControls, bindingAdapterPosition, binding)
        }
        binding.iconWidgetView.setImageDrawable(context.getDrawableCompat(data.iconResId))
        // This when has no else branch, so it must cover every subtype, and a new subtype will not
        // compile until it gets a branch. Five subtypes take a fixed localized label, while
        // Balance, ControlFacility and ControlZones show their own title.
        binding.titleView.text = when (data) {
            is FacilityControls.ControlAlarm -> context.getString(R.string.buttons_on_main_alarm)
            is FacilityControls.ControlHistory -> context.getString(R.string.buttons_on_main_history)
            is FacilityControls.ControlKts -> context.getString(R.string.buttons_on_main_kts)
            is FacilityControls.ControlPerson -> context.getString(R.string.buttons_on_main_persons)
            is FacilityControls.ControlVideo -> context.getString(R.string.buttons_on_main_video_control)
            is FacilityControls.Balance -> data.title
            is FacilityControls.ControlFacility -> data.title
            is FacilityControls.ControlZones -> data.title
        }
    }
}
