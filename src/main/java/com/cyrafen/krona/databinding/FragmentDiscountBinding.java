/*
 * Wraps the fragment_discount layout, whose root is a FrameLayout holding discountList and
 * progressBar, in typed fields. inflate inflates the layout and passes it to bind; bind finds each
 * view, throwing a NullPointerException that names the first missing ID, and only then constructs
 * the binding. The fields are final and set once in the private constructor.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of fragment_discount: discountList, progressBar.
 */
public final class FragmentDiscountBinding implements ViewBinding {
    /**
     * Private; returned by getRoot as a FrameLayout, which is what the cast in bind requires the
     * layout's top view to be.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView discountList;
    @NonNull
    public final ProgressBar progressBar;

    private FragmentDiscountBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView discountList, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.discountList = discountList;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for LayoutParams but not attached by the inflater; the addView
        // below is the only attach step.
        View root = inflater.inflate(R.layout.fragment_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscountBinding bind(@NonNull View rootView) {
        int id;
        // discountList is checked before progressBar, so when both are absent the message names
        // discountList.
        id = R.id.discountList;
        RecyclerView discountList = ViewBindings.findChildViewById(rootView, id);
        if (discountList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentDiscountBinding((FrameLayout) rootView, discountList, progressBar);
    }
}
