/*
 * Binds row_support_contact to its two text views. inflate builds the row, and bind finds cityView
 * and then phoneView. bind throws a NullPointerException named after the first view that is
 * absent. The result holds the LinearLayout root and both text views.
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

/**
 * Views of row_support_contact.xml: one city with its support phone.
 */
public final class RowSupportContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView cityView;
    @NonNull
    public final TextView phoneView;

    private RowSupportContactBinding(@NonNull LinearLayout rootView, @NonNull TextView cityView, @NonNull TextView phoneView) {
        this.rootView = rootView;
        this.cityView = cityView;
        this.phoneView = phoneView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSupportContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params are built for the root from a parent.
        return inflate(inflater, null, false);
    }

    /** For adapters: the parent only supplies layout params, the caller attaches the root. */
    @NonNull
    public static RowSupportContactBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static RowSupportContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching. If attachToParent is true, addView below
        // attaches the row, and parent must not be null.
        View root = inflater.inflate(R.layout.row_support_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSupportContactBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw names the view just searched; e.g. a row lacking
        // only phoneView reports phoneView.
        int id;
        id = R.id.cityView;
        TextView cityView = ViewBindings.findChildViewById(rootView, id);
        if (cityView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.phoneView;
        TextView phoneView = ViewBindings.findChildViewById(rootView, id);
        if (phoneView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root passed to bind must be a LinearLayout for this cast to succeed.
        return new RowSupportContactBinding((LinearLayout) rootView, cityView, phoneView);
    }
}
