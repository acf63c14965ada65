/*
 * Creates the day containers and styles each calendar cell. Each DayViewHolder is given the
 * dialog's view model and binding so its click handler can change the selection. On every bind, a
 * cell is first reset and then styled by comparing its date with the view model's selectedDate and
 * markedDates. The selection takes priority over a marker. Days outside the displayed month are
 * hidden.
 */
package ui.dialogs.calendar

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.cyrafen.krona.R
import util.colorCompat
import util.resolveThemeColor

class CalendarDayBinder(private val fragment: CalendarArchiveDialog) : DayBinder<CalendarArchiveDialog.DayViewHolder> {
    override fun create(view: View): CalendarArchiveDialog.DayViewHolder {
        // The cast assumes the day layout's root view is a TextView.
        return CalendarArchiveDialog.DayViewHolder(view as TextView, fragment.viewModel, fragment.binding)
    }

    override fun bind(container: CalendarArchiveDialog.DayViewHolder, day: CalendarDay) {
        container.apply {
            this.day = day
            textView.apply {
                text = day.date.dayOfMonth.toString()
                val context = textView.context

                // Containers are reused across days, so clear the previous day's background, text
                // colour and marker tag before styling.
                background = null
                tag = null
                setTextColor(context.resolveThemeColor(R.attr.appTextColor))
                when {
                    // A selected day gets the gray oval and white text, even if it is also in
                    // markedDates.
                    day.owner == DayOwner.THIS_MONTH && (day.date == fragment.viewModel.selectedDate) -> {
                        visibility = View.VISIBLE
                        setBackgroundResource(R.drawable.bg_calendar_oval_gray)
                        setTextColor(colorCompat(context, R.color.white))
                    }
                    day.owner == DayOwner.THIS_MONTH && (day.date != fragment.viewModel.selectedDate) -> {
                        visibility = View.VISIBLE
                        // markedDates is scanned in full. A matching day gets the blue oval, white
                        // text and the "marker" tag, and a duplicate entry only repeats the same
                        // styling.
                        fragment.viewModel.markedDates.forEach {
                            if (it == day.date) {
                                tag = "marker"
                                setBackgroundResource(R.drawable.bg_calendar_oval_blue)
                                setTextColor(colorCompat(context, R.color.white))
                            }
                        }
                    }
                    else -> {
                        // INVISIBLE rather than GONE, so the cell keeps its place in the grid.
                        visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
