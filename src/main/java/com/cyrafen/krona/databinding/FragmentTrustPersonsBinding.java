/*
 * Binds fragment_trust_persons to its add button, person list and pull-to-refresh layout. bind
 * looks up the three ids in nested ifs and builds the binding only in the innermost branch. Any
 * null falls through to one shared throw.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_trust_persons: the add button and the list inside its pull-to-refresh layout.
 */
public final class FragmentTrustPersonsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton addButton;
    @NonNull
    public final RecyclerView listPersons;
    @NonNull
    public final SwipeRefreshLayout swiperLayout;

    private FragmentTrustPersonsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton addButton,
                                        @NonNull RecyclerView listPersons, @NonNull SwipeRefreshLayout swiperLayout) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.listPersons = listPersons;
        this.swiperLayout = swiperLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrustPersonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is left to the addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_trust_persons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrustPersonsBinding bind(@NonNull View rootView) {
        // id is reassigned before each nested lookup, so when a branch fails it still holds that
        // lookup's id. For example, if listPersons is null, the message names listPersons, not
        // addButton.
        int id = R.id.addButton;
        MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
        if (addButton != null) {
            id = R.id.listPersons;
            RecyclerView listPersons = ViewBindings.findChildViewById(rootView, id);
            if (listPersons != null) {
                id = R.id.swiperLayout;
                SwipeRefreshLayout swiperLayout = ViewBindings.findChildViewById(rootView, id);
                if (swiperLayout != null) {
                    // The root is cast to ConstraintLayout here, so the layout's outer view must
                    // be one.
                    return new FragmentTrustPersonsBinding((ConstraintLayout) rootView, addButton, listPersons, swiperLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached at the first null lookup; getResourceName gives the id's text name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
