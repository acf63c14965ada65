/*
 * Binds a Card row: it shows the number, marks the card overdue or active by comparing its parsed
 * date with the current month, colours the term text, and picks a network icon by type.
 */
package adapters

import android.view.View
import androidx.annotation.DrawableRes
import app.ui.stopinfo.ChoiceClickListener
import app.viewbinding.ItemCardBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Card
import java.util.Calendar
import ui.base.BindingViewHolder
import util.formatDate
import util.getColorCompat
import util.parseDate
import util.resolveThemeColor
import util.setActive

class CardViewHolder(
    @JvmField val binding: ItemCardBinding
) : BindingViewHolder<Card, ItemCardBinding>(binding) {

    override fun bind(item: Card, isNotLast: Boolean, listener: ((Card, Int, ItemCardBinding) -> Unit)?) {
        binding.cardNumberView.text = item.pan

        val date = parseDate(item.date, 7)
        date?.let { cardDate ->
            val c = Calendar.getInstance().apply { time = cardDate }
            val calendar = Calendar.getInstance().apply {
                add(Calendar.MONTH, -1)
            }

            // Dates earlier than one month before now count as overdue; e.g. on 15 March a card
            // dated 10 February is overdue.
            if (c < calendar) {
                binding.iconCardView.setActive(false)
                binding.cardNumberView.setActive(false)
                binding.termView.setActive(false)
                binding.termView.text = context.getString(R.string.bank_card_overdue)
            } else {
                binding.iconCardView.setActive(true)
                binding.cardNumberView.setActive(true)
                binding.termView.setActive(true)

                // Moving forward a month returns roughly to today, so active cards dated before
                // now get red text; near month ends it lands earlier, e.g. 31 March → 28 February
                // → 28 March.
                calendar.add(Calendar.MONTH, 1)

                if (c < calendar) {
                    binding.termView.setTextColor(context.getColorCompat(R.color.deepRed))
                } else {
                    binding.termView.setTextColor(context.resolveThemeColor(R.attr.appTextColorSecondary))
                }

                binding.termView.text = context.getString(R.string.bank_card_term, cardDate.formatDate(20))
            }
        }

        // Only the exact lowercase strings visa and mastercard get an icon; any other type hides
        // it as INVISIBLE, so the row keeps its space.
        @DrawableRes
        val icon = when (item.type) {
            "visa" -> R.drawable.ic_visa
            "mastercard" -> R.drawable.ic_mastercard
            else -> null
        }

        icon?.let {
            binding.iconCardView.setImageResource(it)
            binding.iconCardView.visibility = View.VISIBLE
        } ?: run {
            binding.iconCardView.visibility = View.INVISIBLE
        }

        binding.cardLayout.setOnClickListener(ChoiceClickListener(listener, item, this, 1))

    }

    companion object {
        const val viewType = 0
    }
}
