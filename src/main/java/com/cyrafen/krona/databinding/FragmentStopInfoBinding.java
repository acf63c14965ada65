/*
 * Wraps an inflated fragment_stop_info tree and keeps direct references to its eight child views,
 * so callers read fields instead of looking views up again. Either inflate overload builds the
 * tree and hands its root to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find. The root is held privately and returned
 * by getRoot. Every field is final and set once in the private constructor, so a binding stays
 * tied to the one tree it was built from.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.cyrafen.krona.ui.views.DeltaToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_stop_info: stopInfoToolbar, reasonLayout, reasonStopView, startDayLayout, startDateView, endDayLayout, endDateView, saveButton.
 */
public final class FragmentStopInfoBinding implements ViewBinding {
    /**
     * Root of the tree. bind casts the view it is given to LinearLayout, so that view must be the
     * layout's outer LinearLayout; any other type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final DeltaToolbar stopInfoToolbar;
    @NonNull
    public final LinearLayout reasonLayout;
    @NonNull
    public final TextView reasonStopView;
    @NonNull
    public final LinearLayout startDayLayout;
    @NonNull
    public final TextView startDateView;
    @NonNull
    public final LinearLayout endDayLayout;
    @NonNull
    public final TextView endDateView;
    @NonNull
    public final MaterialButton saveButton;

    private FragmentStopInfoBinding(@NonNull LinearLayout rootView, @NonNull DeltaToolbar stopInfoToolbar, @NonNull LinearLayout reasonLayout, @NonNull TextView reasonStopView, @NonNull LinearLayout startDayLayout, @NonNull TextView startDateView, @NonNull LinearLayout endDayLayout, @NonNull TextView endDateView, @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.stopInfoToolbar = stopInfoToolbar;
        this.reasonLayout = reasonLayout;
        this.reasonStopView = reasonStopView;
        this.startDayLayout = startDayLayout;
        this.startDateView = startDateView;
        this.endDayLayout = endDayLayout;
        this.endDateView = endDateView;
        this.saveButton = saveButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent
     * until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentStopInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the root. The parent only supplies the
        // root's layout params, and attaching is done explicitly below.
        View root = inflater.inflate(R.layout.fragment_stop_info, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStopInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so each exception message names the view that was
        // not found; e.g. if the toolbar is found but reasonLayout is not, the message names
        // reasonLayout.
        int id;
        id = R.id.stopInfoToolbar;
        DeltaToolbar stopInfoToolbar = ViewBindings.findChildViewById(rootView, id);
        if (stopInfoToolbar == null) {
            // getResourceName turns the numeric id into its "package:type/name" text for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.reasonLayout;
        LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
        if (reasonLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.reasonStopView;
        TextView reasonStopView = ViewBindings.findChildViewById(rootView, id);
        if (reasonStopView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.startDayLayout;
        LinearLayout startDayLayout = ViewBindings.findChildViewById(rootView, id);
        if (startDayLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.startDateView;
        TextView startDateView = ViewBindings.findChildViewById(rootView, id);
        if (startDateView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.endDayLayout;
        LinearLayout endDayLayout = ViewBindings.findChildViewById(rootView, id);
        if (endDayLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.endDateView;
        TextView endDateView = ViewBindings.findChildViewById(rootView, id);
        if (endDateView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.saveButton;
        MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all eight lookups returned a view.
        return new FragmentStopInfoBinding((LinearLayout) rootView, stopInfoToolbar, reasonLayout, reasonStopView, startDayLayout, startDateView, endDayLayout, endDateView, saveButton);
    }
}
