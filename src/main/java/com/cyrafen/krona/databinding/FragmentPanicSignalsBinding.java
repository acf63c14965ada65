/*
 * Gives the panic signals screen typed access to its views: inflate builds the
 * fragment_panic_signals layout and passes its root to bind, which finds the signal list and the
 * empty-state text by id. The constructor is private, so a binding exists only once bind has found
 * both views. If either is absent, bind throws instead, so no field of a returned binding is null.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of fragment_panic_signals: the received signals, or the empty view when none came.
 */
public final class FragmentPanicSignalsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView panicSignalsList;
    @NonNull
    public final TextView emptyView;

    private FragmentPanicSignalsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView panicSignalsList, @NonNull TextView emptyView) {
        this.rootView = rootView;
        this.panicSignalsList = panicSignalsList;
        this.emptyView = emptyView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPanicSignalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so bind gets the layout's own root and not the parent; the
        // parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_panic_signals, parent, false);
        if (attachToParent) {
            // Attaching is done by hand here, so parent must be non-null whenever attachToParent
            // is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPanicSignalsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found;
        // with the list present but emptyView absent, the exception names emptyView.
        missingId: {
            id = R.id.panicSignalsList;
            RecyclerView panicSignalsList = ViewBindings.findChildViewById(rootView, id);
            if (panicSignalsList == null) {
                break missingId;
            }
            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentPanicSignalsBinding((ConstraintLayout) rootView, panicSignalsList, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
