/*
 * Binds a guard zone row. The title comes from the zone's code and name, and the subtitle and
 * switch come from its status. A row click toggles the switch only for manageable zones.
 */
package adapters

import ui.base.BindingViewHolder
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Zone
import util.setOnClick
import util.setVisible
import app.viewbinding.ItemZoneBinding

/** ViewHolder элемента списка зон охраны. */
class ZoneViewHolder(val binding: ItemZoneBinding) : BindingViewHolder<Zone, ItemZoneBinding>(binding) {

    override fun bind(item: Zone, isLast: Boolean, callback: ((Zone, Int, ItemZoneBinding) -> Unit)?) {

        with(binding) {
            // Joins code and name with one space: code 4 and name Hall give "4 Hall".
            titleZoneView.text = "${item.code} ${item.name}"
            // Only the exact status "closed" counts as on guard; any other value shows the
            // disarmed text and an unchecked switch.
            val isActive = item.status == "closed"
            if (isActive) subTextZoneView.text = context.getString(R.string.main_on_guard)
            else if (!isActive) subTextZoneView.text = context.getString(R.string.main_disarmed)
            zoneSwitch.isChecked = isActive
            if (item.manageable) {
                zoneSwitch.setVisible(true)
                zoneLayout.setOnClick(ZoneSwitchClickListener(binding, callback, item, this@ZoneViewHolder))
            } else {
                zoneSwitch.setVisible(false)
                // Holders are reused, so without clearing the listener a row that once showed a
                // manageable zone would keep its toggle handler.
                zoneLayout.setOnClickListener(null)
            }
        }
    }
}
