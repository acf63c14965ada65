/*
 * Gives the payment history screen typed access to seven views of fragment_payment_history: back,
 * filter and selected-filter buttons, a title, the history list, an empty-state text and a
 * progress bar. inflate builds the layout, then bind looks each view up by id from the root and
 * fills the private constructor. A single absent view stops bind with a NullPointerException, so a
 * returned binding carries every view.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of fragment_payment_history.xml that the code uses.
 */
public final class FragmentPaymentHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView emptyView;
    /**
     * filterButton and selectedFilterButton are separate views with separate ids; bind requires
     * both, so removing either from the layout makes bind throw.
     */
    @NonNull
    public final ImageView filterButton;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView selectedFilterButton;
    @NonNull
    public final TextView titleView;

    private FragmentPaymentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TextView emptyView, @NonNull ImageView filterButton, @NonNull RecyclerView historyList, @NonNull ProgressBar progressBar, @NonNull ImageView selectedFilterButton, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.emptyView = emptyView;
        this.filterButton = filterButton;
        this.historyList = historyList;
        this.progressBar = progressBar;
        this.selectedFilterButton = selectedFilterButton;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: a null parent and false, so no layout params come from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attachToParent is true, so bind receives the layout's root
        // and not the parent.
        View root = inflater.inflate(R.layout.fragment_payment_history, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in alphabetical order of id, and each sets id first. The first null ends the
        // block with id still pointing at that view, so with backButton present and both emptyView
        // and titleView absent, the message names only emptyView.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.filterButton;
            ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }
            id = R.id.historyList;
            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.selectedFilterButton;
            ImageView selectedFilterButton = ViewBindings.findChildViewById(rootView, id);
            if (selectedFilterButton == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new FragmentPaymentHistoryBinding((ConstraintLayout) rootView, backButton, emptyView, filterButton, historyList, progressBar, selectedFilterButton, titleView);
        }
        // Turns the numeric id into its full resource name, package and type included, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
