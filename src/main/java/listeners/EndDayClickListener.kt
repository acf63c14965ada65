/*
 * Opens a themed DatePickerDialog set to the end date currently shown, with earlier days than the
 * shown start date blocked. The picked date goes to a StopInfoEndDateListener built around the
 * same Calendar and binding.
 */
package listeners

import android.app.DatePickerDialog
import android.view.View
import app.stopinfo.StopInfoEndDateListener
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentStopInfoBinding
import com.cyrafen.krona.ui.fragments.stopInfo.StopInfoFragment
import java.util.Calendar
import util.parse
import util.toDate

/**
 * Opens the end-date picker on the shown end date; days before the shown start date can't be
 * picked.
 */
class EndDayClickListener(
    private val fragment: StopInfoFragment,
    private val binding: FragmentStopInfoBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        val calendar = Calendar.getInstance()
        calendar.time = toDate(parse(binding.endDateView.text.toString(), 11))
        val dialog = DatePickerDialog(
            fragment.requireContext(), R.style.datePicker, StopInfoEndDateListener(calendar, binding),
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Passing the dialog as its own listener keeps the platform's positive-button handling,
        // which reports the picked date to the date-set listener, while the button label is
        // replaced with R.string.ok.
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, fragment.getString(R.string.ok), dialog)
        dialog.datePicker.minDate = toDate(parse(binding.startDateView.text.toString(), 11)).time
        dialog.show()
    }
}
