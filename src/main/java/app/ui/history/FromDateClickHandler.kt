/*
 * Opens a date picker for the start of the filter range, seeded from the start field's text
 * through the fragment's calendar, which ToDateClickHandler also uses. A picked date is written to
 * the start field and, if it falls after the end field's date, to the end field too, so the start
 * never passes the end.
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

class FromDateClickHandler(
    private val fragment: FilterHistoryFragment,
    private val binding: FilterHistoryBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The calendar is loaded from the field first so the dialog opens on the date already
        // shown.
        fragment.calendar.time = binding.startDateView.run{ toDate(parse(text.toString(), 18)) }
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

                    fragment.calendar = calendar

                    val date = calendar.time

                    binding.startDateView.text = format(date, 18)

                    // For example, picking 12 March while the end field shows 10 March rewrites
                    // the end field to 12 March as well.
                    if (date > toDate(parse(binding.endDateView.text.toString(), 18)))
                        binding.endDateView.text = format(date, 18)
                }
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).run {
            setButton(
                DialogInterface.BUTTON_POSITIVE,
                fragment.getString(R.string.ok),
                this
            )

            // Caps the picker at the current time, so no future start date can be chosen.
            datePicker.maxDate = Calendar.getInstance().timeInMillis

            show()
        }
    }
}
