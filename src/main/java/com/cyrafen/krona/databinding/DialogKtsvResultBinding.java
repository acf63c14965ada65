/*
 * Has no inflate or bind of its own: every view arrives through the public constructor, and
 * getRoot is the one way out for the root.
 */
package com.cyrafen.krona.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_ktsv_result; KtsResultDialog looks them up and builds this itself.
 */
public final class DialogKtsvResultBinding implements ViewBinding {
    /**
     * Private unlike the other fields, so outside code reaches the root only through getRoot,
     * typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView iconResultView;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final Button okButton;
    @NonNull
    public final TextView titleView;

    /**
     * Stores the views as given; whoever builds the binding must pass children of rootView.
     */
    public DialogKtsvResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
                                   @NonNull ImageView iconResultView, @NonNull TextView infoView,
                                   @NonNull Button okButton, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.iconResultView = iconResultView;
        this.infoView = infoView;
        this.okButton = okButton;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
