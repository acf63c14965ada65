/*
 * Binds the tariff dialog's description text and DeltaToolbar under a LinearLayout root. Both
 * inflate paths end in bind, which finds the description first and the toolbar second, then builds
 * the binding through the private constructor. If either view is missing, the exception names that
 * id.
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

/**
 * Views of dialog_camera_tariff: the toolbar and the tariff description.
 */
public final class DialogCameraTariffBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final DeltaToolbar toolbar;

    /**
     * Private: instances come only from bind, after both lookups succeed.
     */
    private DialogCameraTariffBinding(@NonNull LinearLayout root, @NonNull TextView textDescription, @NonNull DeltaToolbar toolbar) {
        this.root = root;
        this.textDescription = textDescription;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCameraTariffBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so no parent's layout params apply and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCameraTariffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout's own root, not parent.
        View root = inflater.inflate(R.layout.dialog_camera_tariff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCameraTariffBinding bind(@NonNull View rootView) {
        // If textDescription is absent, the search stops at once and reports R.id.textDescription,
        // even when the toolbar is also missing.
        int id = R.id.textDescription;
        TextView textDescription = ViewBindings.findChildViewById(rootView, id);
        if (textDescription != null) {
            id = R.id.toolbar;
            DeltaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new DialogCameraTariffBinding((LinearLayout) rootView, textDescription, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
