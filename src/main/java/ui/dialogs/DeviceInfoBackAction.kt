/*
 * Adapts a DeviceInfoDialog into a no-argument callback that runs its activity's back-press
 * handling.
 */
package ui.dialogs

import com.cyrafen.krona.ui.dialogs.DeviceInfoDialog

class DeviceInfoBackAction(
    private val dialog: DeviceInfoDialog
) : () -> Unit {
    override fun invoke() {
        dialog.requireActivity().onBackPressed()
    }
}
