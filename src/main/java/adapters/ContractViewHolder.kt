/*
 * Fills one contract row with the contract number, status text and color, client name, client type
 * label and icon, balance button and fee. It then attaches balance, history and payment-request
 * handlers, each built from this holder and the bound contract. bind rewrites every view it
 * touches on each call.
 */
package adapters

import androidx.core.view.isVisible
import app.viewbinding.ContractItemBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Contract
import util.formatAmount as formatMoney
import ui.base.BindingViewHolder
import util.colorCompat as getColorCompat
import util.getDrawableCompat
import util.setOnClick
import util.setVisible
import util.orZero
import util.toDoubleOrZero

/**
 * Forwards contract actions through onContractAction with the pressed button's name.
 */
class ContractViewHolder(
    val binding: ContractItemBinding, val onContractAction: (Contract, String) -> Unit
) : BindingViewHolder<Contract, ContractItemBinding>(binding) {

    override fun bind(data: Contract, isClick: Boolean, onClick: ((Contract, Int, ContractItemBinding) -> Unit)?) {
        val contract = data
        with(binding) {
            contractView.text = context.getString(R.string.payment_number_contract, contract.extNumber)

            // first throws when no ContractStatus has this astate code; the matched status
            // supplies both the text resource, filled with the date suffix, and the text color.
            ContractStatus.values()
                .first { it.code == contract.astate }
                .let {
                    // only state 4 shows the date it applies from
                    val expire = if (contract.astate == 4)
                        "с ${contract.expireData}" else ""
                    statusView.text = root.context.getString(it.textResId, expire)
                    statusView.setTextColor(getColorCompat(binding.root.context, it.colorResId))
                }
            companyNameView.text = contract.clientName

            balanceButton.setVisible(contract.mayPayOnline)
            // A balance of zero or more gets the primary color and a negative one the red color;
            // for example "-120.50" parses below zero and turns the button red.
            balanceButton.setBackgroundColor(
                getColorCompat(
                    context,
                    if (contract.balance?.toDoubleOrZero().orZero() >= 0.0)
                        R.color.colorPrimary else R.color.redButtonColor
                )
            )

            // firstOrNull tolerates an unknown aclass code: the label then becomes null and the
            // left drawable is cleared rather than kept from a previous row.
            val type = ClientTypeEleven.values().firstOrNull { it.code == contract.aclass }
            val labelRes: Int? = type?.labelResId
            val iconRes: Int? = type?.iconResId
            typeView.text = labelRes?.let { binding.root.context.getString(it) }
            typeView.setCompoundDrawablesWithIntrinsicBounds(
                iconRes?.let { binding.root.context.getDrawableCompat(it) }, null, null, null
            )

            // A null or empty balance shows the top-up label instead of a formatted amount.
            balanceButton.text = if (contract.balance.isNullOrEmpty())
                context.getString(R.string.payment_top_up)
            else context.getString(
                R.string.payment_balance, contract.balance.formatMoney()
            )

            // Handlers are rebuilt on each bind so a recycled row acts on the contract it
            // currently shows.
            balanceButton.setOnClick(BalanceButtonHandler(this@ContractViewHolder, contract))
            historyButton.setOnClick(HistoryButtonHandler(this@ContractViewHolder, contract))
            requestPaymentButton.setOnClick(RequestButtonHandler(this@ContractViewHolder, contract))

            feeView.isVisible = !contract.fee.isNullOrEmpty()
            feeView.text = context.getString(R.string.payment_subscription_fee, contract.fee?.formatMoney())
        }
    }
}
