/*
 * Holds typed references to the views of the fragment_filter_history layout: the ConstraintLayout
 * root, the apply, back and reset controls, the start and end date rows with their text views, and
 * the title. Both inflate overloads create the layout and pass its root to bind. bind can also
 * take an existing root directly. It looks up each required child by id in a fixed order, then
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. All fields are final, so a binding always refers to the same views.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of fragment_filter_history.xml that the code uses.
 */
public final class FilterHistoryBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button applyButton;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView endDateView;
    @NonNull
    public final LinearLayout endLayout;
    @NonNull
    public final TextView resetView;
    @NonNull
    public final TextView startDateView;
    @NonNull
    public final LinearLayout startLayout;
    @NonNull
    public final TextView titleView;

    private FilterHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyButton, @NonNull ImageView backButton, @NonNull TextView endDateView, @NonNull LinearLayout endLayout, @NonNull TextView resetView, @NonNull TextView startDateView, @NonNull LinearLayout startLayout, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.endDateView = endDateView;
        this.endLayout = endLayout;
        this.resetView = resetView;
        this.startDateView = startDateView;
        this.startLayout = startLayout;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout's root cannot take layout params from a container, and it stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static FilterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FilterHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent. bind
        // needs that root. The parent still shapes the layout params, and attaching is done by
        // hand just below.
        View root = inflater.inflate(R.layout.fragment_filter_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterHistoryBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break the code below the block can
        // name exactly the view that was missing.
        int id;
        // Any failed lookup breaks out of this block, and only the return inside it skips the
        // throw. Views are checked in the order apply, back, end date, end row, reset, start date,
        // start row, title. If both resetView and titleView were missing, the break happens at
        // resetView with id equal to R.id.resetView, so only that name is reported.
        missingId: {
            id = R.id.applyButton;
            Button applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.endDateView;
            TextView endDateView = ViewBindings.findChildViewById(rootView, id);
            if (endDateView == null) {
                break missingId;
            }
            id = R.id.endLayout;
            LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
            if (endLayout == null) {
                break missingId;
            }
            id = R.id.resetView;
            TextView resetView = ViewBindings.findChildViewById(rootView, id);
            if (resetView == null) {
                break missingId;
            }
            id = R.id.startDateView;
            TextView startDateView = ViewBindings.findChildViewById(rootView, id);
            if (startDateView == null) {
                break missingId;
            }
            id = R.id.startLayout;
            LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
            if (startLayout == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The root must really be a ConstraintLayout, or this cast throws a ClassCastException
            // even when every child was found.
            return new FilterHistoryBinding((ConstraintLayout) rootView, applyButton, backButton, endDateView, endLayout, resetView, startDateView, startLayout, titleView);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message reads "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
