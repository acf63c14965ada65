package ui.dialogs.calendar

import adapters.PeriodViewHolder
import android.view.View
import com.cyrafen.krona.domain.model.Period

/**
 * A click listener shared by list rows; kind picks the action.
 * 1: PeriodViewHolder's edit button. A suspension already running can only have its end moved
 * (onPeriodSelected); one not started yet is edited whole, with its shown dates, reason and id.
 */
class CalendarClickListener(
    private val binding: Any,
    private val data: Any,
    private val owner: Any,
    private val from: String,
    private val to: String,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val period = data as Period
                val holder = owner as PeriodViewHolder
                if (period.isActive) {
                    holder.onPeriodSelected?.invoke(period)
                } else {
                    holder.onScheduleChange?.invoke(from, to, period.reason, period.code.toString())
                }
            }
        }
    }
}
