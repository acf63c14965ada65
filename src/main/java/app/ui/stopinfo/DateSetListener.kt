/*
 * Stores a date picked in a DatePickerDialog into the shared Calendar and shows it in the end-date
 * view with a fixed suffix.
 */
package app.ui.stopinfo

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.cyrafen.krona.databinding.FragmentStopInfoIfStartBinding
import java.util.Calendar
import util.format

class DateSetListener(
        private val calendar: Calendar,
        private val binding: FragmentStopInfoIfStartBinding
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker's month is zero-based like Calendar.MONTH, so it is passed unchanged, and the
        // calendar's time of day is kept.
        calendar.set(year, month, dayOfMonth)
        val newText = String.format(
                "%s г.",
                format(calendar.time, 11)
        )
        binding.endDateView.text = newText
    }
}
