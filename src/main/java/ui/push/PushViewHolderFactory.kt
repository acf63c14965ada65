/*
 * Wraps an inflated push-device row binding in a DeviceViewHolder.
 */
package ui.push

import adapters.DeviceViewHolder
import app.viewbinding.DeviceBinding

object PushViewHolderFactory : (DeviceBinding) -> DeviceViewHolder {

    override fun invoke(binding: DeviceBinding): DeviceViewHolder {
        return DeviceViewHolder(binding)
    }
}
