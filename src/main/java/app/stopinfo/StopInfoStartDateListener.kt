/*
 * Handles the start-date picker. It stores the chosen day in the given Calendar, hands that same
 * Calendar to the fragment as selectedDate, and shows the day in startDateView. It then reads the
 * end date back from its shown text and, when the new start is later, copies the start text into
 * endDateView.
 */
package app.stopinfo

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.cyrafen.krona.databinding.FragmentStopInfoBinding as StopInfoBinding
import com.cyrafen.krona.ui.fragments.stopInfo.StopInfoFragment
import java.util.Calendar
import util.format
import util.parse
import util.toDate

class StopInfoStartDateListener(private val calendar: Calendar,
                                private val fragment: StopInfoFragment,
                                private val binding: StopInfoBinding) : DatePickerDialog.OnDateSetListener {


    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        calendar.set(year, month, day)
        // The fragment gets this Calendar object itself, so later set calls through this listener
        // change its selectedDate as well.
        fragment.selectedDate = calendar
        val date = calendar.time
        binding.startDateView.text = "${format(date, 11)} г."

        // Move the end date forward when it falls before the new start date
        val endDate = toDate(parse(binding.endDateView.text.toString(), 11))
        // Example: a start of 10 March while the end shows 5 March makes both views show 10 March;
        // an end of 20 March is left as it is. Only the text changes; no end-date Calendar is
        // touched here.
        if (date > endDate) {
            binding.endDateView.text = "${format(date, 11)} г."
        }
    }
}
