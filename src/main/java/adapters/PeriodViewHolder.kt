/*
 * Binds one period row. Only the row whose count is 1 is highlighted and gets the stop card (when
 * active) and the edit and delete buttons; every other row resets these so recycled views stay
 * plain. The dates are reformatted, and the formatted start and end are handed to the edit
 * listener.
 */
package adapters

import animation.AnimationClickListener
import app.listeners.MultiClickListener
import app.viewbinding.PeriodItemBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Period
import ui.base.BindingViewHolder
import ui.dialogs.calendar.CalendarClickListener
import util.format
import util.setVisible
import util.getColorCompat
import util.resolveThemeColor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PeriodViewHolder(
    val binding: PeriodItemBinding,
    val onDateRangeClick: ((String, String) -> Unit)?,
    val onUnfreeze: () -> Unit,
    val onScheduleChange: ((String, String, String, String) -> Unit)?,
    val onPeriodSelected: ((period: Period) -> Unit)?,
) : BindingViewHolder<Period, PeriodItemBinding>(binding) {

    override fun bind(data: Period, isNotLast: Boolean, bindAction: ((Period, Int, PeriodItemBinding) -> Unit)?) {
        // Today's date as yyyy-MM-dd with US digits; editing is hidden when dateEnd equals this
        // string, so dateEnd must use the same pattern for the check to match.
        val currentDate =
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
                Calendar.getInstance().time
            )
        with(binding) {
            if (data.count == DEFAULT_INDEX + 1) {
                iconView.setColorFilter(context.getColorCompat(R.color.colorPrimary))
                periodView.setTextColor(context.getColorCompat(R.color.colorPrimary))
                serviceStopCard.setVisible(data.isActive)
                editFreezeButton.setVisible(currentDate != data.dateEnd)
                deleteFreezeButton.setVisible(true)
            } else {
                iconView.setColorFilter(context.resolveThemeColor(R.attr.inputLayoutIconColor))
                periodView.setTextColor(context.resolveThemeColor(R.attr.appTextColor))
                serviceStopCard.setVisible(false)
                editFreezeButton.setVisible(false)
                deleteFreezeButton.setVisible(false)

            }
            expandView.setOnClickListener(AnimationClickListener(binding, 16))
            // input and output format ids
            createdDateView.text = format(data.dateCreate, 7, 6)
            val from = format(data.dateStart, 7, 8)
            val to = format(data.dateEnd, 7, 8)
            // A single-day period, where both dates format the same, shows one date instead of a
            // range.
            if (from != to) {
                periodView.text = context.getString(R.string.stop_control_period, from, to)
            } else periodView.text = from
            // Both listeners are attached on every row, including rows whose buttons are hidden.
            deleteFreezeButton.setOnClickListener(
                MultiClickListener(binding, data, this@PeriodViewHolder, 4)
            )
            // The edit listener receives the already formatted from and to, not the raw dates.
            editFreezeButton.setOnClickListener(
                CalendarClickListener(binding, data, this@PeriodViewHolder, from, to, 1)
            )
            reasonView.text = data.reason

        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
