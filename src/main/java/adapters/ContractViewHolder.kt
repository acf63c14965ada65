package adapters

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.viewbinding.ContractItemBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Contract
import formatting.formatMoney
import ui.base.BindingViewHolder
import util.ViewUtils
import util.getColorCompat
import util.getDrawableCompat
import util.orZero
import util.toDoubleOrZero

/**
 * Forwards contract actions through onContractAction as a one-letter code; when it is null the
 * buttons do nothing.
 */
class ContractViewHolder(
    val binding: ContractItemBinding, val onContractAction: ((Contract, String) -> Unit)?
) : BindingViewHolder(binding) {

    override fun bind(data: Any?, isClick: Boolean, onClick: ((Any, Int, ViewBinding) -> Unit)?) {
        val contract = data as Contract
        with(binding) {
            contractNumberView.text = context.getString(R.string.payment_number_contract, contract.extNumber)

            // astate must match a ContractStatus code, since first() throws otherwise. The status
            // string always takes one argument, empty except for state 4.
            ContractStatus.values()
                .first { it.code == contract.astate }
                .let {
                    // only state 4 shows the date it applies from
                    val expire = if (contract.astate == 4)
                        "с ${contract.expireDate}" else ""
                    statusView.text = root.context.getString(it.textResId, expire)
                    statusView.setTextColor(getColorCompat(binding.root.context, it.colorResId))
                }
            clientNameView.text = contract.clientName

            ViewUtils.setVisible(balanceButton, contract.mayPayOnline)
            // A null or unparsable balance counts as zero and keeps the primary colour; only a
            // negative value turns the button red.
            balanceButton.setBackgroundColor(
                getColorCompat(
                    context,
                    if (contract.balance?.toDoubleOrZero().orZero() >= 0.0)
                        R.color.colorPrimary else R.color.redButtonColor
                )
            )

            // Unlike the status, an unknown aclass is allowed: the label is cleared and no start
            // icon is drawn.
            val type = ClientTypeEleven.values().firstOrNull { it.code == contract.aclass }
            val labelRes: Int? = type?.labelResId
            val iconRes: Int? = type?.iconResId
            typeView.text = labelRes?.let { binding.root.context.getString(it) }
            typeView.setCompoundDrawablesWithIntrinsicBounds(
                iconRes?.let { getDrawableCompat(binding.root.context, it) }, null, null, null
            )

            // A null or empty balance shows the top-up label instead of a formatted amount.
            balanceButton.text = if (contract.balance.isNullOrEmpty())
                context.getString(R.string.payment_top_up)
            else context.getString(
                R.string.payment_balance, contract.balance.formatMoney()
            )

            ViewUtils.setOnClick(balanceButton) { onContractAction?.invoke(contract, "b") }
            ViewUtils.setOnClick(historyButton) { onContractAction?.invoke(contract, "f") }
            ViewUtils.setOnClick(requestPaymentButton) { onContractAction?.invoke(contract, "g") }

            feeView.isVisible = !contract.fee.isNullOrEmpty()
            // The text is set even when the fee is hidden; a null fee is passed to the format as
            // null while the view is gone.
            feeView.text = context.getString(R.string.payment_subscription_fee, contract.fee?.formatMoney())
        }
    }
}
