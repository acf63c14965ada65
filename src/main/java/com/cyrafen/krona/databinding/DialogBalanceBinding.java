/*
 * Gives typed access to the balance dialog's close icon, warning text, balance text and pay button
 * under a LinearLayout root. inflate turns dialog_balance into views and hands the root to bind.
 * bind finds the four views one after another and builds the binding only when all are there;
 * otherwise it throws, naming the first missing id.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of dialog_balance.
 */
public final class DialogBalanceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView warningInfoText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final Button payButton;

    /**
     * Public and stores its arguments as given, so a caller passing views itself must supply
     * children of rootView.
     */
    public DialogBalanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon, @NonNull TextView warningInfoText, @NonNull TextView balanceText, @NonNull Button payButton) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.warningInfoText = warningInfoText;
        this.balanceText = balanceText;
        this.payButton = payButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout's own root, not parent.
        View root = inflater.inflate(R.layout.dialog_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBalanceBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go closeIcon, warningInfoText, balanceText, payButton. A layout lacking both
        // balanceText and payButton reports R.id.balanceText, because the search stops at the
        // first gap.
        id = R.id.closeIcon;
        ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
        if (closeIcon != null) {
            id = R.id.warningInfoText;
            TextView warningInfoText = ViewBindings.findChildViewById(rootView, id);
            if (warningInfoText != null) {
                id = R.id.balanceText;
                TextView balanceText = ViewBindings.findChildViewById(rootView, id);
                if (balanceText != null) {
                    id = R.id.payButton;
                    Button payButton = ViewBindings.findChildViewById(rootView, id);
                    if (payButton != null) {
                        return new DialogBalanceBinding((LinearLayout) rootView, closeIcon, warningInfoText, balanceText, payButton);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the id's
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
