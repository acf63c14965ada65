/*
 * Binds a Wi-Fi network row: it marks the currently connected network and forwards taps. It also
 * picks one of four signal icons, from a dark or light set, based on the parsed signal value, and
 * draws it at the end of the protection text.
 */
package adapters

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.viewbinding.WiFiItemBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.ItemWiFi
import ui.base.BindingViewHolder
import androidx.core.view.isVisible
import util.setClickAction
import util.toIntOrZero

class WifiViewHolder(
    private val binding: WiFiItemBinding
) : BindingViewHolder<ItemWiFi, WiFiItemBinding>(binding) {

    override fun bind(item: ItemWiFi, selected: Boolean, listener: ((ItemWiFi, Int, WiFiItemBinding) -> Unit)?) {
        // A network counts as connected when the item's currentSsid equals this network's ssid
        // exactly.
        binding.connectionState.isVisible = (item.currentSsid == item.wiFi.ssid)
        binding.root.setClickAction {
            listener?.invoke(item, bindingAdapterPosition, binding)
        }
        binding.nameWiFiView.text = item.wiFi.ssid
        binding.protectionView.text = item.wiFi.protection

        // The buckets are: -49 and up is level 1, -50 to -65 is level 2, -66 to -75 is level 3,
        // and anything lower is level 4; e.g. -70 gives level 3.
        val signalStrength = item.wiFi.signal.trim().toIntOrZero()

        // signal level from 1 (strongest) to 4 (weakest)
        val level = when (signalStrength) {
            in -49..Int.MAX_VALUE -> 1
            in -65..-50 -> 2
            in -75..-66 -> 3
            else -> 4
        }

        @DrawableRes
        val res =
            if (item.isDarkTheme) {
                when (level) {
                    1 -> R.drawable.ic_wifi_dark_1
                    2 -> R.drawable.ic_wifi_dark_2
                    3 -> R.drawable.ic_wifi_dark_3
                    else -> R.drawable.ic_wifi_dark_4
                }
            } else {
                when (level) {
                    1 -> R.drawable.ic_wifi_1
                    2 -> R.drawable.ic_wifi_2
                    3 -> R.drawable.ic_wifi_3
                    else -> R.drawable.ic_wifi_4
                }
            }

        // The icon goes in the right slot; the left, top and bottom slots are cleared to null on
        // every bind.
        binding.protectionView.setCompoundDrawablesWithIntrinsicBounds(
            null, null, ContextCompat.getDrawable(context, res), null
        )
    }

}
