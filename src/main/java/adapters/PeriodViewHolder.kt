package adapters

import androidx.viewbinding.ViewBinding
import animation.AnimationClickListener
import app.listeners.MultiClickListener
import app.viewbinding.PeriodItemBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Period
import ui.base.BindingViewHolder
import ui.dialogs.calendar.CalendarClickListener
import util.DateFormatter
import util.ViewUtils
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
) : BindingViewHolder(binding) {

    override fun bind(data: Any?, isClick: Boolean, onClick: ((Any, Int, ViewBinding) -> Unit)?) {
        val data = data as Period
        // Today as yyyy-MM-dd, compared as a string with dateEnd. The edit button hides on the
        // last day only if dateEnd uses this exact pattern.
        val currentDate =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                Calendar.getInstance().time
            )
        with(binding) {
            // Only the item with count 1 is styled as current and gets the stop card and the edit
            // and delete buttons. Every other item hides them, so a reused holder never keeps
            // them.
            if (data.count == DEFAULT_INDEX + 1) {
                iconView.setColorFilter(getColorCompat(context, R.color.colorPrimary))
                periodView.setTextColor(getColorCompat(context, R.color.colorPrimary))
                ViewUtils.setVisible(serviceStopCard, data.isActive)
                ViewUtils.setVisible(editFreezeButton, currentDate != data.dateEnd)
                ViewUtils.setVisible(deleteFreezeButton, true)
            } else {
                iconView.setColorFilter(resolveThemeColor(context, R.attr.inputLayoutIconColor))
                periodView.setTextColor(resolveThemeColor(context, R.attr.appTextColor))
                ViewUtils.setVisible(serviceStopCard, false)
                ViewUtils.setVisible(editFreezeButton, false)
                ViewUtils.setVisible(deleteFreezeButton, false)

            }
            expandView.setOnClickListener(AnimationClickListener(binding, 16))
            // input and output format ids
            createdDateView.text = DateFormatter.format(data.dateCreate, 7, 6)
            val from = DateFormatter.format(data.dateStart, 7, 8)
            val to = DateFormatter.format(data.dateEnd, 7, 8)
            // A single-day period shows one date instead of a range.
            if (from != to) {
                periodView.text = context.getString(R.string.stop_control_period, from, to)
            } else periodView.text = from
            deleteFreezeButton.setOnClickListener(
                MultiClickListener(binding, data, this@PeriodViewHolder, 4)
            )
            // The edit listener gets the already formatted from and to strings, not the raw dates.
            editFreezeButton.setOnClickListener(
                CalendarClickListener(binding, data, this@PeriodViewHolder, from, to, 1)
            )
            reasonView.text = data.reason

        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
