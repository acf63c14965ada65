/*
 * Combines the picked day with the hour and minute of the button's selected time, stores the
 * result on the button, then opens its time picker.
 */
package krona.listeners

import com.google.android.material.datepicker.MaterialDatePicker
import com.cyrafen.krona.ui.views.DateTimeButton
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

internal class DateSelectionListener(
    private val selection: MaterialDatePicker<Long>,
    private val button: DateTimeButton
) : (Long) -> Unit {
    override fun invoke(date: Long) {
        // Reads the picker's selection rather than the callback argument, falling back to the
        // button's initialDate.
        val selectedDate: Long = selection.selection ?: button.initialDate.time
        val selectedMovieCalendar: Calendar = Calendar.getInstance().apply {
            this.time = Date(button.selectedTime)
        }

        // The picker's selection is UTC midnight of the picked day.
        val picked: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            this.timeInMillis = selectedDate
        }

        Calendar.getInstance().run {
            this.time = Date(selectedDate)
            // Taking the day from the UTC calendar avoids a shift: in a UTC-5 zone, UTC midnight
            // of 5 March is 4 March 19:00 local time, yet 5 March is kept.
            this.set(picked[Calendar.YEAR], picked[Calendar.MONTH], picked[Calendar.DAY_OF_MONTH])
            this[Calendar.HOUR_OF_DAY] = selectedMovieCalendar[Calendar.HOUR_OF_DAY]
            this[Calendar.MINUTE] = selectedMovieCalendar[Calendar.MINUTE]
            this[Calendar.MILLISECOND] = button.millisecond
            this
        }.timeInMillis.let {
            button.setSelectedDate(it)
            button.showTimePicker()
        }
    }
}
