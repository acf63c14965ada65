/*
 * Binds fragment_document.xml, a FrameLayout holding the listDocuments RecyclerView and a
 * progressBar, to typed fields. Callers inflate the layout through inflate or pass an existing
 * root to bind, and bind throws instead of returning a binding with a missing view. The
 * one-argument inflate is the detached case of the three-argument one.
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
 * Views of fragment_document.xml: the documents list and its progress bar.
 */
public final class FragmentDocumentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * The RecyclerView found under ID listDocuments; its adapter and contents are set by the
     * caller, not by this class.
     */
    @NonNull
    public final RecyclerView listDocuments;
    @NonNull
    public final ProgressBar progressBar;

    private FragmentDocumentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listDocuments, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.listDocuments = listDocuments;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a null parent this fails at addView; with false the root is
        // returned detached and attaching is left to the caller.
        View root = inflater.inflate(R.layout.fragment_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocumentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.listDocuments;
        // The lookup searches below rootView and returns null when no descendant carries the ID;
        // that null then leads to the exception below.
        RecyclerView listDocuments = ViewBindings.findChildViewById(rootView, id);
        if (listDocuments == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentDocumentBinding((FrameLayout) rootView, listDocuments, progressBar);
    }
}
