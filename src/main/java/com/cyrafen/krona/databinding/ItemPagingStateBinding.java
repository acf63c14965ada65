/*
 * Binds item_paging_state to its error container, progress bar and retry button. inflate makes the
 * tree, and bind looks up the three ids in order inside a labelled block. A null breaks out of the
 * block, so one shared throw reports that id. Otherwise bind returns a binding over a FrameLayout
 * root.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of item_paging_state.xml that the code uses.
 */
public final class ItemPagingStateBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, so that view must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button retryButton;

    private ItemPagingStateBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout errorLayout, @NonNull ProgressBar progressBar, @NonNull Button retryButton) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPagingStateBinding inflate(@NonNull LayoutInflater inflater) {
        // For a detached tree with no parent-supplied layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPagingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. The addView below attaches it on request, and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_paging_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPagingStateBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and goes to the throw, with id left at the
        // id just searched.
        missingId: {
            id = R.id.errorLayout;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            return new ItemPagingStateBinding((FrameLayout) rootView, errorLayout, progressBar, retryButton);
        }
        // Reached only through a break; the name comes from the id's resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
