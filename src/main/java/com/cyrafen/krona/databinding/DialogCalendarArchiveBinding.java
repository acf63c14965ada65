/*
 * Binds the calendar-archive dialog's views without a parent: its one inflate always inflates the
 * layout detached and passes the root to bind. bind looks up six views in a fixed order and calls
 * the private constructor only when all are present, so every field of a built object holds a real
 * view. The first absent view aborts with a NullPointerException naming its id.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;
import com.kizitonwose.calendarview.CalendarView;

/**
 * Views of dialog_calendar_archive: year and month titles, the calendar, its progress bar and the
 * cancel and confirm buttons.
 */
public final class DialogCalendarArchiveBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CalendarView calendar;
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView mothView;
    @NonNull
    public final TextView positiveView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView yearView;

    /**
     * Private, so bind is the only place an instance is made.
     */
    private DialogCalendarArchiveBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendar,
                                         @NonNull TextView cancelView, @NonNull TextView mothView,
                                         @NonNull TextView positiveView, @NonNull ProgressBar progressBar,
                                         @NonNull TextView yearView) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.cancelView = cancelView;
        this.mothView = mothView;
        this.positiveView = positiveView;
        this.progressBar = progressBar;
        this.yearView = yearView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCalendarArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so layout_ attributes on the root are not applied and the
        // caller decides where the view goes.
        return bind(inflater.inflate(R.layout.dialog_calendar_archive, null, false));
    }

    @NonNull
    public static DialogCalendarArchiveBinding bind(@NonNull View rootView) {
        // The order is calendar, cancelView, mothView, positiveView, progressBar, yearView. id
        // holds the current one, so with the first four found and progressBar absent, the message
        // names R.id.progressBar.
        int id = R.id.calendar;
        CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
        if (calendar != null) {
            id = R.id.cancelView;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView != null) {
                id = R.id.mothView;
                TextView mothView = ViewBindings.findChildViewById(rootView, id);
                if (mothView != null) {
                    id = R.id.positiveView;
                    TextView positiveView = ViewBindings.findChildViewById(rootView, id);
                    if (positiveView != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.yearView;
                            TextView yearView = ViewBindings.findChildViewById(rootView, id);
                            if (yearView != null) {
                                // The root is cast to LinearLayout; a layout whose top view is
                                // another type fails here with ClassCastException.
                                return new DialogCalendarArchiveBinding((LinearLayout) rootView, calendar, cancelView,
                                        mothView, positiveView, progressBar, yearView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
