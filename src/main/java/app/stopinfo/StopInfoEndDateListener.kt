/*
 * Handles the end-date picker: writes the chosen day into the given Calendar and shows it in
 * endDateView, formatted with style 11 plus the suffix " г.".
 */
package app.stopinfo

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.cyrafen.krona.databinding.FragmentStopInfoBinding as StopInfoBinding
import java.util.Calendar
import util.format

class StopInfoEndDateListener(private val calendar: Calendar,
                              private val binding: StopInfoBinding) : DatePickerDialog.OnDateSetListener {


    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // The month arrives zero-based from DatePicker, which is what Calendar.set expects, so it
        // is passed through unchanged.
        calendar.set(year, month, day)
        binding.endDateView.text = "${format(calendar.time, 11)} г."
    }
}
