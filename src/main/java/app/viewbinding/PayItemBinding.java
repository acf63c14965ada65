package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Direct layout:
 * item_pay.xml (inflated by app.pay.PayItemBinder)
 * Contains:
 * FrameLayout root, also the clickable payButton
 * TextView with id amountView
 * TextView with id themeOfAppealView (the option's description)
 */
public final class PayItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final View payButton;
    @NonNull
    public final TextView themeOfAppealView;

    public PayItemBinding(@NonNull FrameLayout rootView, @NonNull TextView amountView, @NonNull View payButton, @NonNull TextView themeOfAppealView) {
        this.rootView = rootView;
        this.amountView = amountView;
        this.payButton = payButton;
        this.themeOfAppealView = themeOfAppealView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
