/*
 * Binds layout_out_of_internet to its close button, inner layout and title. bind looks them up
 * through nested ifs that share one throw. The constructor stores the FrameLayout root twice, as
 * rootView and as container, so both fields refer to the same object. rootView is public here, so
 * callers can reach it directly as well as through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;

/**
 * Views of layout_out_of_internet (included in activity_main): the root is also exposed as container.
 */
public final class LayoutOutOfInternetBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * Same object as rootView, assigned from it in the constructor. It is not a separate child
     * view, and bind does not look it up.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView outOfInternetCloseButton;
    @NonNull
    public final ConstraintLayout outOfInternetLayout;
    @NonNull
    public final TextView titleView;

    private LayoutOutOfInternetBinding(@NonNull FrameLayout rootView, @NonNull ImageView outOfInternetCloseButton,
                                       @NonNull ConstraintLayout outOfInternetLayout, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.container = rootView;
        this.outOfInternetCloseButton = outOfInternetCloseButton;
        this.outOfInternetLayout = outOfInternetLayout;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOutOfInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the parent only sets layout params. addView below does the attaching,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_out_of_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOutOfInternetBinding bind(@NonNull View rootView) {
        // Each successful lookup moves id to the next one, so a failure leaves id naming the view
        // not found; e.g. titleView when only the title is absent.
        int id = R.id.outOfInternetCloseButton;
        ImageView outOfInternetCloseButton = ViewBindings.findChildViewById(rootView, id);
        if (outOfInternetCloseButton != null) {
            id = R.id.outOfInternetLayout;
            ConstraintLayout outOfInternetLayout = ViewBindings.findChildViewById(rootView, id);
            if (outOfInternetLayout != null) {
                id = R.id.titleView;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    return new LayoutOutOfInternetBinding((FrameLayout) rootView, outOfInternetCloseButton, outOfInternetLayout, titleView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
