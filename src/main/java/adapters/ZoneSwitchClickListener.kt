/*
 * Click listener for a zone row. It flips zoneSwitch first and then reports the zone and the
 * holder's current position, so the callback sees the switch already toggled. A null callback
 * still flips the switch.
 */
package adapters

import android.view.View
import com.cyrafen.krona.domain.model.Zone
import app.viewbinding.ItemZoneBinding

class ZoneSwitchClickListener(
    val binding: ItemZoneBinding,
    val callback: ((Zone, Int, ItemZoneBinding) -> Unit)?,
    val zone: Zone,
    val holder: ZoneViewHolder,
) : (View) -> Unit {

    override fun invoke(v: View) {
        binding.zoneSwitch.run {
            isChecked = !isChecked
            callback?.invoke(zone, holder.bindingAdapterPosition, holder.binding)
        }
    }
}
