/*
 * Binds the history-events screen: a RecyclerView of events, a progress bar and a not-found text
 * view inside a ConstraintLayout root. inflate builds the view tree from fragment_history_events
 * and passes it to bind. bind resolves the three children in a fixed order and either returns a
 * binding or throws, naming the first absent id.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of fragment_history_events: the events, a progress bar while the first page loads and the not-found view.
 */
public final class FragmentHistoryEventsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView listEvents;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView notFoundView;

    private FragmentHistoryEventsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listEvents, @NonNull ProgressBar progressBar, @NonNull TextView notFoundView) {
        this.rootView = rootView;
        this.listEvents = listEvents;
        this.progressBar = progressBar;
        this.notFoundView = notFoundView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params; attaching is done by
        // hand below, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_history_events, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryEventsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the failing
        // resource; for example, if listEvents and progressBar are found but notFoundView is not,
        // the message names notFoundView.
        missingId: {
            id = R.id.listEvents;
            RecyclerView listEvents = ViewBindings.findChildViewById(rootView, id);
            if (listEvents == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.notFoundView;
            TextView notFoundView = ViewBindings.findChildViewById(rootView, id);
            if (notFoundView == null) {
                break missingId;
            }
            // Reached only when all three views were found; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentHistoryEventsBinding((ConstraintLayout) rootView, listEvents, progressBar, notFoundView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
