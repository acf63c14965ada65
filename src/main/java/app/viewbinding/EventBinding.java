/*
 * Holds the views of one event row under a LinearLayout root: date, info, person name and title.
 * The class has no inflate or bind method. Its creator finds each child and passes it to the
 * public constructor, and getRoot returns the row for display.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_event; EventItemInflater looks them up and builds this itself.
 */
public final class EventBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final TextView personNameView;
    @NonNull
    public final TextView titleView;

    /**
     * The argument order is root, date, info, person name, title. Swapping two TextViews still
     * compiles but puts text in the wrong view.
     */
    public EventBinding(@NonNull LinearLayout root, @NonNull TextView dateView, @NonNull TextView infoView,
                        @NonNull TextView personNameView, @NonNull TextView titleView) {
        this.root = root;
        this.dateView = dateView;
        this.infoView = infoView;
        this.personNameView = personNameView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
