/*
 * Handles a tap on a payment history row. The action value Int.MAX_VALUE shows the payment's
 * description in a long Snackbar, and any other value asks the view model to disable auto-payment
 * for the screen's contract number. The Snackbar background follows the darkTheme flag that the
 * view model loads from preferences.
 */
package paymenthistory

import android.content.res.ColorStateList
import com.google.android.material.snackbar.Snackbar
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.PaymentHistory
import com.cyrafen.krona.ui.fragments.history.PaymentHistoryFragment
import app.util.AppUtils.historyLabelRes as balanceMessageRes
import app.viewbinding.ItemHistoryBinding
import util.colorCompat
import util.toDoubleValue
import java.util.Locale

class PaymentHistoryItemActionHandler(
    private val fragment: PaymentHistoryFragment
) : (PaymentHistory, Int, ItemHistoryBinding) -> Unit {

    override fun invoke(item: PaymentHistory, action: Int, binding: ItemHistoryBinding) {
        if (action == Int.MAX_VALUE) {
            var description = item.info.description
            // Only the first character changes, to its titlecase form in the device locale; an
            // empty description skips this step and is caught by the blank check below.
            if (description.isNotEmpty()) {
                val first = description[0]
                description = (if (first.isLowerCase()) {
                    first.titlecase(Locale.getDefault())
                } else {
                    first.toString()
                }) + description.substring(
                    1
                )
            }
            // A blank description is replaced with a label chosen by the amount's sign. For
            // example, an amount of -5.0 picks 1 and 0.0 picks 2.
            if (description.isBlank()) {
                val amount = item.info.amount.toDoubleValue()
                // 2 selects the message for a non-negative amount, 1 for a negative one
                val resource = if (amount >= 0.0) {
                    2
                } else {
                    1
                }
                description = fragment.requireContext().getString(balanceMessageRes(resource))
            }
            Snackbar.make(fragment.viewBinding.root, description, Snackbar.LENGTH_LONG).also { snackbar ->
                val colorRes = if (fragment.viewModel.darkTheme) {
                    R.color.backgroundColorsSecondaryDark
                } else {
                    R.color.backgroundColorsDark
                }
                snackbar.view.backgroundTintList =
                    ColorStateList.valueOf(colorCompat(fragment.requireContext(), colorRes))
            }.show()
        } else {
            fragment.viewModel.disableAutoPay(fragment.args.contractNumber)
        }
    }
}
