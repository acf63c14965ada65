/*
 * Callback for an optional contract number. It always turns off the dialog's loading state, then
 * navigates to the payment screen only when the number is non-null.
 */
package ui.dialogs

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.cyrafen.krona.R
import com.cyrafen.krona.ui.dialogs.SpinnerDatePickerDialog

class SpinnerDatePickerResultHandler(
    private val dialog: SpinnerDatePickerDialog
) : (Int?) -> Unit {
    override fun invoke(newContractNumber: Int?) {
        // Cleared first, so loading ends even when no navigation follows.
        dialog.setLoading(false)
        if (newContractNumber != null) {
            dialog.findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_spinnerDatePickerDialog_to_paymentFragment)
            )
        }
    }
}
