/*
 * Gives typed access to the payment method dialog: three MaterialButtons (card, googlePay, sbp), a
 * close image and a progress bar. Both inflate overloads end in bind. bind looks up the five
 * children inside a labeled block that either returns the binding or breaks out to report the
 * missing one. getRoot returns the LinearLayout root that bind cast.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_payment_method.xml that the code uses.
 */
public final class DialogPaymentMethodBinding implements ViewBinding {
    /**
     * Root cast to LinearLayout in bind. It is private, so it is reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton cardButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final MaterialButton googlePayButton;
    /**
     * Required like the other children, so a layout without progressBar makes bind throw.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton sbpButton;

    private DialogPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cardButton, @NonNull ImageView closeButton,
            @NonNull MaterialButton googlePayButton, @NonNull ProgressBar progressBar, @NonNull MaterialButton sbpButton) {
        this.rootView = rootView;
        this.cardButton = cardButton;
        this.closeButton = closeButton;
        this.googlePayButton = googlePayButton;
        this.progressBar = progressBar;
        this.sbpButton = sbpButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params for the root. Attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.dialog_payment_method, parent, false);
        // With attachToParent true, a null parent throws NullPointerException from addView, so
        // parent is needed in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaymentMethodBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, and any null breaks straight to the error code below with
        // id unchanged. For example, if cardButton and closeButton are found but googlePayButton
        // is not, id stays R.id.googlePayButton and the last two views are never searched.
        missingId: {
            id = R.id.cardButton;
            MaterialButton cardButton = ViewBindings.findChildViewById(rootView, id);
            if (cardButton == null) {
                break missingId;
            }
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.googlePayButton;
            MaterialButton googlePayButton = ViewBindings.findChildViewById(rootView, id);
            if (googlePayButton == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.sbpButton;
            MaterialButton sbpButton = ViewBindings.findChildViewById(rootView, id);
            if (sbpButton == null) {
                break missingId;
            }
            // Reached only when all five views are non-null. The cast needs a LinearLayout root.
            return new DialogPaymentMethodBinding((LinearLayout) rootView, cardButton, closeButton, googlePayButton, progressBar, sbpButton);
        }
        // getResourceName converts the failed ID to package:id/entry form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
