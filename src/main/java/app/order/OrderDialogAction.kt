/*
 * No-argument function that dismisses the order dialog it holds each time it is called.
 */
package app.order

import com.cyrafen.krona.ui.dialogs.order.DoOrderEquipmentDialog

class OrderDialogAction(val dialog: DoOrderEquipmentDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
