package ui.dialogs

import com.cyrafen.krona.ui.dialogs.FacilityDialog

class FacilityDialogDismiss(
    private val dialog: FacilityDialog
) : () -> Unit {
    override fun invoke() {
        // Wraps dialog.dismiss() as a () -> Unit for callers that take a plain callback.
        dialog.dismiss()
    }
}
