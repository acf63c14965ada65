/*
 * Handles scrolling to a month. It updates the year and month headers, clears the markers, records
 * the month in the view model, and starts loading that month's archive for the current camera.
 */
package ui.dialogs.calendar

import com.kizitonwose.calendarview.model.CalendarMonth
import org.threeten.bp.LocalDate
import util.formatDate
import util.toDate
import kotlinx.coroutines.launch
import java.util.Locale

class MonthScrollHandler(private val fragment: CalendarArchiveDialog) : (CalendarMonth) -> Unit {

    override fun invoke(month: CalendarMonth) {
        fragment.binding.apply {
            yearView.text = month.year.toString()
            val monthName = month.yearMonth.toString().toDate(15)?.formatDate(14) ?: ""
            mothView.text = monthName.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        }
        // The previous month's markers disappear at once, before the new month's data arrives.
        fragment.viewModel.markedDates.clear()
        fragment.binding.calendar.notifyCalendarChanged()

        // withMonth may clamp the day before it is set to 1. For example, from January 31,
        // withMonth(2) gives February 28 or 29, then February 1.
        LocalDate.now().withYear(month.year).withMonth(month.month).withDayOfMonth(1).also {
            fragment.viewModel.displayedMonth = it
        }.let {
            val viewModel = fragment.viewModel
            val cameraId = viewModel.cameraId
            val year = it.year
            val monthValue = it.monthValue
            // The values are copied into locals first, so the coroutine uses the month that was
            // scrolled to.
            viewModel.launch {
                viewModel.loadCameraArchive(cameraId, year, monthValue)
            }
        }
    }

}
