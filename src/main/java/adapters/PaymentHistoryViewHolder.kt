/*
 * Binds one payment-history row: the autopay card with a masked card number, the date, a signed
 * and colored amount, status text, and three click targets. The sign of the amount chooses the
 * PaymentType, which then drives the prefix, the color and the fallback status text.
 */
package adapters

import app.click.ActionClickListener
import app.viewbinding.ItemHistoryBinding
import com.cyrafen.krona.domain.model.PaymentHistory
import util.formatAmount
import ui.base.BindingViewHolder
import util.colorCompat as getColorCompat
import util.format
import util.setOnClick
import util.setVisible
import util.toDoubleOrZero
import java.util.Locale

class PaymentHistoryViewHolder(
    val binding: ItemHistoryBinding,
    val onAutoPayAction: ((String, Int) -> Unit)?
) : BindingViewHolder<PaymentHistory, ItemHistoryBinding>(binding) {

    override fun bind(data: PaymentHistory, isClick: Boolean, onClick: ((PaymentHistory, Int, ItemHistoryBinding) -> Unit)?) {
        data as PaymentHistory
        with(binding) {
            // The autopay card shows only on the first row and only when autopay is enabled.
            // Without autopay data the card is hidden.
            data.paymentMethods?.autopay?.let {
                contractCard.setVisible((bindingAdapterPosition == DEFAULT_INDEX) && it.enabled)
                if (!it.cardnum.isBlank())
                    // Keeps the last 8 characters of the trimmed number and turns every non-digit
                    // into "*", so "4276 **** 1234" becomes "****1234".
                    contractNumber.text =
                        it.cardnum.trim().takeLast(8)
                            .replace("\\D".toRegex(), "*")
            } ?: run {
                contractCard.setVisible(false)
                contractNumber.text = ""
            }

            disableButton.setOnClick { onClick?.invoke(data, bindingAdapterPosition, binding) }

            yearsView.setVisible(data.listPaymentInfo.visible)
            // input and output format ids
            yearsView.text = format(data.listPaymentInfo.date, 5, 13)
            // Zero counts as a top-up: "0" and "300" give ADDING_NOTE and a "+" prefix, while
            // "-300" gives PAYMENT with no added sign.
            val payType =
                if (data.listPaymentInfo.amount.toDoubleOrZero() >= 0) PaymentType.ADDING_NOTE
                else PaymentType.PAYMENT
            val amountStr =
                "${
                    if (payType == PaymentType.ADDING_NOTE) "+" else ""
                }${data.listPaymentInfo.amount.formatAmount()} ₽"
            amountView.text = amountStr
            amountView.setTextColor(
                getColorCompat(
                    context,
                    payType.colorResId
                )
            )
            // The status text gets its first letter upper-cased; when it is blank, the
            // PaymentType's own text is shown instead.
            var statusOfPayText = data.listPaymentInfo.statusText.replaceFirstChar { char ->
                if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
            }
            if (statusOfPayText.isBlank()) {
                statusOfPayText = context.getString(payType.textResId)
            }
            stateView.text = statusOfPayText
            sendActLayout.setOnClickListener(ActionClickListener(this@PaymentHistoryViewHolder, data, 6))
            // A tap on the row passes Int.MAX_VALUE instead of a position, which sets it apart
            // from the disable button's tap that carries the real position.
            root.setOnClick { onClick?.invoke(data, Int.MAX_VALUE, binding) }

            dateView.text = format(data.listPaymentInfo.date, 5, 6)
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
