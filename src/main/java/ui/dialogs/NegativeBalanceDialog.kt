/*
 * Shows an alert about a negative balance and the debt, with a close icon and a pay button.
 * onCreate inflates and binds the layout and formats both strings into resource templates. A tap
 * on pay dismisses the dialog first and then passes the balance string to onPayClick.
 */
package ui.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.DialogBalanceBinding
import util.setOnClickAction
internal class NegativeBalanceDialog(
    context: Context,
    private val balance: String,
    private val debt: String,
    private val onPayClick: (balance: String) -> Unit
) : AlertDialog(context) {

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    private lateinit var binding: DialogBalanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close it, so the close icon and pay button are the
        // exits the dialog itself offers.
        setCancelable(false)

        // Clears the window background so only the inflated layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val content = LayoutInflater.from(context).inflate(R.layout.dialog_balance, null, false)
        binding = DialogBalanceBinding.bind(content)
        setContentView(content)

        with(binding) {
            warningInfoText.text = this@NegativeBalanceDialog.context.getString(R.string.negative_balance_info, this@NegativeBalanceDialog.balance)
            balanceText.text = this@NegativeBalanceDialog.context.getString(R.string.negative_balance_sum_of_debt, this@NegativeBalanceDialog.debt)

            closeIcon.setOnClickListener { dismiss() }

            payButton.setOnClickAction {
                dismiss()
                onPayClick(this@NegativeBalanceDialog.balance)
            }
        }

    }

}
