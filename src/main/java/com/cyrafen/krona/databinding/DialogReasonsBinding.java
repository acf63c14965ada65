/*
 * Binds the reasons dialog: a close icon and the reasonList RecyclerView under a LinearLayout
 * root. inflate passes the inflated root to bind. bind checks the two children in order and either
 * builds the binding or throws with the missing view's resource name.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of dialog_reasons: iconClose, reasonList.
 */
public final class DialogReasonsBinding implements ViewBinding {
    /**
     * Root cast to LinearLayout in bind and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView iconClose;
    @NonNull
    public final RecyclerView reasonList;

    private DialogReasonsBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconClose, @NonNull RecyclerView reasonList) {
        this.rootView = rootView;
        this.iconClose = iconClose;
        this.reasonList = reasonList;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReasonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, so the root is not attached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. The addView below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_reasons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReasonsBinding bind(@NonNull View rootView) {
        // Here each missing view throws at its own check rather than breaking out of a labeled
        // block. iconClose is therefore reported before reasonList is even looked up.
        int id;
        id = R.id.iconClose;
        ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
        if (iconClose == null) {
            // getResourceName renders the ID as package:id/entry, giving a message ending in
            // id/iconClose.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.reasonList;
        RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
        if (reasonList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast runs after both lookups and needs a LinearLayout root.
        return new DialogReasonsBinding((LinearLayout) rootView, iconClose, reasonList);
    }
}
