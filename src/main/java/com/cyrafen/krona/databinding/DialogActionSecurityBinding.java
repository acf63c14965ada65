/*
 * Holds the image, info text and circular progress indicator of dialog_action_security under a
 * FrameLayout root. Both inflate overloads end in bind, which finds the three views in order and
 * builds the binding, or fails with the first missing id. The public constructor also lets code
 * that already holds the views build one directly.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of dialog_action_security.
 */
public final class DialogActionSecurityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    public DialogActionSecurityBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull TextView infoView, @NonNull CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.infoView = infoView;
        this.progressIndicator = progressIndicator;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActionSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): with no parent, no layout params are taken from
        // one and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActionSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the FrameLayout root that bind casts, not
        // parent.
        View root = inflater.inflate(R.layout.dialog_action_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActionSecurityBinding bind(@NonNull View rootView) {
        // id is declared before the lookups so the code after the nested checks can read the id
        // that failed. For example, it is R.id.infoView when imageView exists but infoView does
        // not.
        int id;
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.infoView;
            TextView infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView != null) {
                id = R.id.progressIndicator;
                CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
                if (progressIndicator != null) {
                    // rootView must be the FrameLayout at the top of the layout; any other root
                    // type throws ClassCastException here.
                    return new DialogActionSecurityBinding((FrameLayout) rootView, imageView, infoView, progressIndicator);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
