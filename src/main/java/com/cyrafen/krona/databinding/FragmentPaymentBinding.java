/*
 * Gives the payment screen typed access to two fragment_payment views: the paged contract list and
 * a progress bar. Either inflate overload builds the layout and hands its root to bind, which
 * looks both views up by id. bind returns a binding only when both are found; otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import app.viewbinding.ContractItemBinding;
import com.cyrafen.krona.domain.model.Contract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.cyrafen.krona.ui.views.paging.PagingRecyclerView;

/**
 * Views of fragment_payment.xml that the code uses.
 */
public final class FragmentPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The generic arguments are erased at runtime, and bind checks only that a view with this id
     * exists, so the Contract and ContractItemBinding types rest on how callers use the list.
     */
    @NonNull
    public final PagingRecyclerView<Contract, ContractItemBinding> contractsList;
    @NonNull
    public final ProgressBar progressBar;

    private FragmentPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull PagingRecyclerView<Contract, ContractItemBinding> contractsList, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.contractsList = contractsList;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the result is detached and its root gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // contractsList is searched first, so when both views are absent the exception names
            // contractsList.
            id = R.id.contractsList;
            PagingRecyclerView<Contract, ContractItemBinding> contractsList = ViewBindings.findChildViewById(rootView, id);
            if (contractsList == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new FragmentPaymentBinding((ConstraintLayout) rootView, contractsList, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
