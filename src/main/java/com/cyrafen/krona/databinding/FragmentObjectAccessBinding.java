/*
 * Binds the object-access screen under a ConstraintLayout root: an add button, an empty-state
 * layout, an info text, the persons access list and a progress bar. inflate builds
 * fragment_object_access and passes the root to bind. bind checks the five children in a fixed
 * order through nested ifs and throws, naming the first missing one.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_object_access: the access list, its info line, the empty state, the add
 * button and the progress bar.
 */
public final class FragmentObjectAccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton addPersonButton;
    @NonNull
    public final LinearLayout emptyPersonsLayout;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final RecyclerView personsAccessList;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so only bind constructs it, after confirming that all five views exist.
     */
    private FragmentObjectAccessBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton addPersonButton,
                                        @NonNull LinearLayout emptyPersonsLayout, @NonNull TextView infoView,
                                        @NonNull RecyclerView personsAccessList, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.addPersonButton = addPersonButton;
        this.emptyPersonsLayout = emptyPersonsLayout;
        this.infoView = infoView;
        this.personsAccessList = personsAccessList;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentObjectAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params but nothing is attached to it yet; attachToParent set to
        // true with a null parent fails at addView below.
        View root = inflater.inflate(R.layout.fragment_object_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentObjectAccessBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a failure at any depth reaches the shared throw
        // with its name; for example, if addPersonButton and emptyPersonsLayout are found but
        // infoView is missing, the message names infoView.
        int id = R.id.addPersonButton;
        MaterialButton addPersonButton = ViewBindings.findChildViewById(rootView, id);
        if (addPersonButton != null) {
            id = R.id.emptyPersonsLayout;
            LinearLayout emptyPersonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyPersonsLayout != null) {
                id = R.id.infoView;
                TextView infoView = ViewBindings.findChildViewById(rootView, id);
                if (infoView != null) {
                    id = R.id.personsAccessList;
                    RecyclerView personsAccessList = ViewBindings.findChildViewById(rootView, id);
                    if (personsAccessList != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            // Reached only when every nested check passed; the cast throws
                            // ClassCastException if the root is not a ConstraintLayout.
                            return new FragmentObjectAccessBinding((ConstraintLayout) rootView, addPersonButton,
                                    emptyPersonsLayout, infoView, personsAccessList, progressBar);
                        }
                    }
                }
            }
        }
        // Shared failure path for all five checks, converting the id held at that moment into its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
