package listeners

import android.view.View
import app.payment.requestPayment
import app.viewbinding.SpinnerDatePickerBinding
import com.cyrafen.krona.ui.dialogs.SpinnerDatePickerDialog
import kotlinx.coroutines.launch

/**
 * Click on a dialog's main button, chosen by kind. 1: the reconciliation-act picker asks for the act
 * of the picked month for its contract; the result arrives through PaymentViewModel.queueStatus.
 */
class SharedClickListener(
    private val target: Any,
    private val binding: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val dialog = target as SpinnerDatePickerDialog
                val picker = (binding as SpinnerDatePickerBinding).datePicker
                dialog.setLoading(true)
                val viewModel = dialog.viewModelDelegate
                val period = dialog.formatMonthYear(picker.month, picker.year)
                viewModel.launch { viewModel.requestPayment(dialog.argsDelegate.contractNumber, period) }
            }
        }
    }
}
