/*
 * Gives the fragment_dorvo_tix layout typed fields for cameraList, deltaToolbar and progressBar,
 * with the LinearLayout root exposed both through getRoot and as a public field. Its only inflate
 * takes no parent, so callers either attach the returned root themselves or pass an already
 * inflated view to bind. bind builds the instance only when all three views are found.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;
import com.cyrafen.krona.ui.views.DeltaToolbar;

/**
 * Views of fragment_dorvo_tix: the toolbar, the camera list and its progress bar.
 */
public final class FragmentDorvoTixBinding implements ViewBinding {
    /**
     * Public, so callers can read it directly as well as through getRoot; both give the same
     * object.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView cameraList;
    @NonNull
    public final DeltaToolbar deltaToolbar;
    @NonNull
    public final ProgressBar progressBar;

    private FragmentDorvoTixBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cameraList,
                                    @NonNull DeltaToolbar deltaToolbar, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.cameraList = cameraList;
        this.deltaToolbar = deltaToolbar;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDorvoTixBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no LayoutParams are created from the root's layout_ attributes and
        // the view is not attached; there is no overload that takes a parent.
        return bind(inflater.inflate(R.layout.fragment_dorvo_tix, null, false));
    }

    @NonNull
    public static FragmentDorvoTixBinding bind(@NonNull View rootView) {
        // Lookups run cameraList, deltaToolbar, progressBar; id holds the last ID tried, which is
        // the missing one when the code falls through to the throw.
        int id = R.id.cameraList;
        RecyclerView cameraList = ViewBindings.findChildViewById(rootView, id);
        if (cameraList != null) {
            id = R.id.deltaToolbar;
            DeltaToolbar deltaToolbar = ViewBindings.findChildViewById(rootView, id);
            if (deltaToolbar != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    return new FragmentDorvoTixBinding((LinearLayout) rootView, cameraList, deltaToolbar, progressBar);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
