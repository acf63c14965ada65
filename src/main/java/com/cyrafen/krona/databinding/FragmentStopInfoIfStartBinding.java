/*
 * Gives typed access to the five views of fragment_stop_info_if_start: three text views, the
 * endDayLayout container and the resume button. inflate builds the tree and passes its root to
 * bind. bind checks each id in turn and throws a NullPointerException naming the first one that is
 * absent. The private constructor only stores what bind found.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_stop_info_if_start: startDateView, endDateView, reasonStopView, endDayLayout, resumeButton.
 */
public final class FragmentStopInfoIfStartBinding implements ViewBinding {
    /**
     * The root must itself be a ConstraintLayout, because bind casts the view it is given to that
     * type before storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView startDateView;
    @NonNull
    public final TextView endDateView;
    @NonNull
    public final TextView reasonStopView;
    @NonNull
    public final ConstraintLayout endDayLayout;
    @NonNull
    public final MaterialButton resumeButton;

    private FragmentStopInfoIfStartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView startDateView, @NonNull TextView endDateView, @NonNull TextView reasonStopView, @NonNull ConstraintLayout endDayLayout, @NonNull MaterialButton resumeButton) {
        this.rootView = rootView;
        this.startDateView = startDateView;
        this.endDateView = endDateView;
        this.reasonStopView = reasonStopView;
        this.endDayLayout = endDayLayout;
        this.resumeButton = resumeButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStopInfoIfStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree: with no parent, the root has no parent-supplied layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStopInfoIfStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only lends layout params. Attaching, if asked for, happens in the next
        // step, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_stop_info_if_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStopInfoIfStartBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so the message in each throw refers to the id just
        // searched.
        int id;
        id = R.id.startDateView;
        TextView startDateView = ViewBindings.findChildViewById(rootView, id);
        if (startDateView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.endDateView;
        TextView endDateView = ViewBindings.findChildViewById(rootView, id);
        if (endDateView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.reasonStopView;
        TextView reasonStopView = ViewBindings.findChildViewById(rootView, id);
        if (reasonStopView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.endDayLayout;
        // Typed as ConstraintLayout, so a view with this id of another type fails with a
        // ClassCastException at this assignment instead of at the null check.
        ConstraintLayout endDayLayout = ViewBindings.findChildViewById(rootView, id);
        if (endDayLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.resumeButton;
        MaterialButton resumeButton = ViewBindings.findChildViewById(rootView, id);
        if (resumeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // All five views were found, so every constructor argument is non-null, as the annotations
        // require.
        return new FragmentStopInfoIfStartBinding((ConstraintLayout) rootView, startDateView, endDateView, reasonStopView, endDayLayout, resumeButton);
    }
}
