/*
 * Sets one row's push switch to the state passed in.
 */
package ui.push

import app.viewbinding.DeviceBinding

class PushSwitchUpdater(
    private val binding: DeviceBinding,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        binding.pushSwitch.isChecked = value
    }
}
