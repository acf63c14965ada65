package adapters

import app.viewbinding.DeviceBinding
import com.cyrafen.krona.domain.model.Device
import ui.base.BindingViewHolder

/** One device row of the push settings: its name and push switch. */
class DeviceViewHolder(@JvmField val binding: DeviceBinding) : BindingViewHolder<Device, DeviceBinding>(binding) {

    override fun bind(item: Device, isNotLast: Boolean, bindAction: ((t: Device, position: Int, binding: DeviceBinding) -> Unit)?) {
        binding.nameView.text = item.name
        binding.pushSwitch.isChecked = item.active
        binding.pushSwitch.setOnClickListener(DeviceClickListener(item, binding, bindAction, this))
    }
}
