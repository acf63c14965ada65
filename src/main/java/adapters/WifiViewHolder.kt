package adapters

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.viewbinding.ItemWifiBinding
import com.cyrafen.krona.domain.model.ItemWiFi
import ui.base.BindingViewHolder
import util.isVisible
import util.setClickAction
import util.toIntOrZero

class WifiViewHolder(
    private val binding: ItemWifiBinding
) : BindingViewHolder<ItemWiFi>(binding) {

    override fun bind(item: ItemWiFi, selected: Boolean, listener: ((ItemWiFi, Int, ItemWifiBinding) -> Unit)?) {
        // The connected marker shows only when the current SSID equals this network's SSID.
        binding.connectionState.isVisible = (item.currentSsid == item.wiFi.ssid)
        binding.root.setClickAction {
            listener?.invoke(item, e(), binding)
        }
        binding.ssidView.text = item.wiFi.ssid
        binding.securityView.text = item.wiFi.security

        // Bands: -49 or higher gives level 1, -65..-50 gives 2, -75..-66 gives 3, lower gives 4;
        // e.g. -70 gives 3.
        val signalStrength = hg.n_2.Y0(item.wiFi.signal).toIntOrZero()

        // signal level from 1 (strongest) to 4 (weakest)
        val level = when (signalStrength) {
            in -49..Int.MAX_VALUE -> 1
            in -65..-50 -> 2
            in -75..-66 -> 3
            else -> 4
        }

        // Dark and light themes take the icon from separate lookups keyed by level.
        @DrawableRes
        val res =
            if (item.isDarkTheme) {
                androidx.appcompat.widget.s0_2.a(level)
            } else {
                androidx.appcompat.widget.s0_2.b(level)
            }

        // Sets all four compound drawables, so the signal icon on the right replaces any others.
        binding.securityView.setCompoundDrawablesWithIntrinsicBounds(
            null, null, ContextCompat.getDrawable(context, res), null
        )
    }

}
