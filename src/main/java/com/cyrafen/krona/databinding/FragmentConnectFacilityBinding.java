/*
 * Provides typed access to the fragment_connect_facility layout: townInputText and the
 * connectionsList RecyclerView under a LinearLayout root. Both inflate overloads lead to bind, and
 * the one-argument form is the same as passing no parent and false. bind checks each view as soon
 * as it looks it up and throws at once, so connectionsList is never looked up when the town field
 * is missing.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of fragment_connect_facility: townInputText, connectionsList.
 */
public final class FragmentConnectFacilityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextInputEditText townInputText;
    @NonNull
    public final RecyclerView connectionsList;

    private FragmentConnectFacilityBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText townInputText, @NonNull RecyclerView connectionsList) {
        this.rootView = rootView;
        this.townInputText = townInputText;
        this.connectionsList = connectionsList;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConnectFacilityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes are not turned into LayoutParams, and the
        // view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectFacilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, since attachToRoot is false; the addView below is the
        // only attach step and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_connect_facility, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectFacilityBinding bind(@NonNull View rootView) {
        // Each missing view throws right after its own lookup; the message carries the resource
        // name of that ID, such as one ending in id/townInputText.
        int id;
        id = R.id.townInputText;
        TextInputEditText townInputText = ViewBindings.findChildViewById(rootView, id);
        if (townInputText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.connectionsList;
        RecyclerView connectionsList = ViewBindings.findChildViewById(rootView, id);
        if (connectionsList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes the layout's top view is a LinearLayout; otherwise a ClassCastException
        // follows even though both lookups succeeded.
        return new FragmentConnectFacilityBinding((LinearLayout) rootView, townInputText, connectionsList);
    }
}
