/*
 * Binds the alarm-button zone screen, whose ConstraintLayout root holds a single required
 * RecyclerView. inflate builds the tree from fragment_kts and hands it to bind, which either wraps
 * the root and the list or throws, naming the missing id.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;

/**
 * Views of fragment_kts: the list of alarm-button zones.
 */
public final class FragmentKtsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView ktsList;

    private FragmentKtsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView ktsList) {
        this.rootView = rootView;
        this.ktsList = ktsList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKtsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; attaching happens
        // below through addView and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_kts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKtsBinding bind(@NonNull View rootView) {
        // Only one view is required, so a single null check decides between returning and
        // throwing; findChildViewById searches the root's descendants, not the root itself.
        int id = R.id.ktsList;
        RecyclerView ktsList = ViewBindings.findChildViewById(rootView, id);
        if (ktsList != null) {
            return new FragmentKtsBinding((ConstraintLayout) rootView, ktsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
