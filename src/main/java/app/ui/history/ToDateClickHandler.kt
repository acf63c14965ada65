/*
 * Opens a date picker for the end of the filter range, starting from the end field's date in the
 * fragment's shared calendar. A picked date replaces the end text and, if it is earlier than the
 * start field's date, the start text as well.
 */
package app.ui.history

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.DatePicker
import app.viewbinding.FilterHistoryBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.filterHistory.FilterHistoryFragment
import java.util.Calendar
import util.format
import util.parse
import util.toDate

class ToDateClickHandler(
    private val fragment: FilterHistoryFragment,
    private val binding: FilterHistoryBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.calendar.time = toDate(parse(binding.endDateView.text.toString(), 18))
        val calendar = fragment.calendar

        DatePickerDialog(
            fragment.requireContext(),
            R.style.datePicker,
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    datePicker: DatePicker,
                    year: Int,
                    month: Int,
                    dayOfMonth: Int
                ) {
                    calendar.set(year, month, dayOfMonth)
                    val date = calendar.time
                    val formattedDate = format(date, 18)
                    binding.endDateView.text = formattedDate

                    // Picking 3 March while the start field shows 8 March sets both fields to 3
                    // March.
                    if (date < toDate(parse(binding.startDateView.text.toString(), 18)))
                        binding.startDateView.text = formattedDate
                }

            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            // The dialog itself stays the positive button's listener, so pressing the relabelled
            // button still reports the chosen date.
            setButton(
                DialogInterface.BUTTON_POSITIVE,
                fragment.getString(R.string.ok),
                this
            )

            // Caps the picker at the current time, so no future end date can be chosen.
            datePicker.maxDate = Calendar.getInstance().timeInMillis

            show()
        }
    }
}
