/*
 * Holds a CalendarView, month, weekday and selected-date labels, a ProgressBar and a TextView
 * named emptyText, all under one LinearLayout. Every field is final and filled once by the
 * constructor, and getRoot returns the outer layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kizitonwose.calendarview.CalendarView;
import androidx.viewbinding.ViewBinding;

public final class CalendarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final TextView weekdayText;
    @NonNull
    public final TextView selectedDateText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView emptyText;

    /**
     * Four of the seven parameters are TextViews, so position alone decides which field each lands
     * in: monthText, weekdayText and selectedDateText in that order, then emptyText after the
     * ProgressBar.
     */
    public CalendarBinding(@NonNull LinearLayout root, @NonNull CalendarView calendarView, @NonNull TextView monthText, @NonNull TextView weekdayText, @NonNull TextView selectedDateText, @NonNull ProgressBar progressBar, @NonNull TextView emptyText) {
        this.root = root;
        this.calendarView = calendarView;
        this.monthText = monthText;
        this.weekdayText = weekdayText;
        this.selectedDateText = selectedDateText;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
