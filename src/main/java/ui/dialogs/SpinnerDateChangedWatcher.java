/*
 * Rewrites the dialog's date text each time the spinner date picker changes. Only the month and
 * year are used, and dayOfMonth is ignored.
 */
package ui.dialogs;

import android.widget.DatePicker;

import com.cyrafen.krona.ui.dialogs.SpinnerDatePickerDialog;

import util.DateFormatter;
import app.viewbinding.SpinnerDatePickerBinding;

public final class SpinnerDateChangedWatcher implements DatePicker.OnDateChangedListener {
    public final SpinnerDatePickerBinding binding;
    public final SpinnerDatePickerDialog dialog;

    public SpinnerDateChangedWatcher(SpinnerDatePickerBinding spinnerDatePickerBinding, SpinnerDatePickerDialog spinnerDatePickerDialog) {
        this.binding = spinnerDatePickerBinding;
        this.dialog = spinnerDatePickerDialog;
    }

    @Override // android.widget.DatePicker.OnDateChangedListener
    public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        SpinnerDatePickerBinding spinnerDatePickerBinding = this.binding;
        SpinnerDatePickerDialog spinnerDatePickerDialog = this.dialog;
        // The month and year text from formatMonthYear is parsed with the argument 17, then
        // normalized, then formatted with the argument 16 before it is shown.
        spinnerDatePickerBinding.dateView.setText(DateFormatter.format(DateFormatter.normalize(DateFormatter.parse(spinnerDatePickerDialog.formatMonthYear(monthOfYear, year), 17)), 16));
    }
}
