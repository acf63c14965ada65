package ui.dialogs

import com.cyrafen.krona.domain.model.Reason
import com.cyrafen.krona.ui.dialogs.ReasonDialog
import app.viewbinding.ReasonBinding
import app.stopinfo.ReasonCallback

class ReasonSelectHandler(
    private val dialog: ReasonDialog
) : (Reason, Int, ReasonBinding) -> Unit {

    override fun invoke(item: Reason, index: Int, binding: ReasonBinding) {
        // Throws ClassCastException if stopInfoControl's value is not a ReasonCallback. The reason
        // is reported before the dialog is dismissed.
        val callback = dialog.stopInfoControl as ReasonCallback
        callback.onReasonSelected(item)
        dialog.dismiss()
    }
}
