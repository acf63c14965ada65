/*
 * Holds the six views of a date-picker dialog layout as typed final fields, so callers skip
 * repeated lookups. Nothing is inflated or looked up here. Whoever builds the object finds the
 * views and passes them to the constructor, and getRoot hands back the LinearLayout at the top of
 * the layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Direct layout:
 * dialog_spinner_date_picker.xml (built by SpinnerDatePickerDialog.createBinding)
 * <p>
 * Contains:
 * -LinearLayout root
 * -ImageView closeView with id closeDialogView
 * -TextView dateView, DatePicker datePicker with id paymentDatePicker
 * -MaterialButton requestButton and ProgressBar sendActProgressBar
 */
public final class SpinnerDatePickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final DatePicker datePicker;
    @NonNull
    public final MaterialButton requestButton;
    @NonNull
    public final ProgressBar sendActProgressBar;

    /**
     * Each argument is stored as given, so the caller must keep the rule that every view sits
     * under root.
     */
    public SpinnerDatePickerBinding(@NonNull LinearLayout root, @NonNull ImageView closeView,
                                    @NonNull TextView dateView, @NonNull DatePicker datePicker,
                                    @NonNull MaterialButton requestButton,
                                    @NonNull ProgressBar sendActProgressBar) {
        this.root = root;
        this.closeView = closeView;
        this.dateView = dateView;
        this.datePicker = datePicker;
        this.requestButton = requestButton;
        this.sendActProgressBar = sendActProgressBar;
    }

    /**
     * Returns root itself, widened to the View type that the ViewBinding interface declares.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
