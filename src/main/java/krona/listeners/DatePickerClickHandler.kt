/*
 * Click handler that opens a Material date picker preselected to today, with its confirm button
 * wired to a DateSelectionListener that updates the button.
 */
package krona.listeners

import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import com.cyrafen.krona.ui.views.DateTimeButton

internal class DatePickerClickHandler(private val button: DateTimeButton) : (View) -> Unit {
    override fun invoke(view: View) {
        val fragmentManager = button.findFragmentManager(button.context)
        // Without a fragment manager the click does nothing, because the dialog has nowhere to be
        // shown.
        if (fragmentManager != null) {
            MaterialDatePicker.Builder.datePicker()
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .build()
                .apply {
                    addOnPositiveButtonClickListener(
                        DateSelectionListener(
                            selection = this,
                            button = button
                        )
                    )
                    // The button's pickerTag is the fragment tag the dialog is added under.
                    show(fragmentManager, button.pickerTag)
                }
        }
    }
}
