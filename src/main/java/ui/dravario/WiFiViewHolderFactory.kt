/*
 * Wraps an inflated Wi-Fi row binding in a WifiViewHolder.
 */
package ui.dravario

import adapters.WifiViewHolder
import app.viewbinding.WiFiItemBinding

object WiFiViewHolderFactory : (WiFiItemBinding) -> WifiViewHolder {

    override fun invoke(binding: WiFiItemBinding): WifiViewHolder {
        return WifiViewHolder(binding)
    }
}
