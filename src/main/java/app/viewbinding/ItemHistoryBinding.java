/*
 * Holds the nine views of one item_history row under its ConstraintLayout root. The binding does
 * no lookup of its own: the caller passes every view to the public constructor. getRoot returns
 * that root typed only as View.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Direct layout:
 * item_history.xml (built by paymenthistory.PaymentHistoryItemBinder)
 * <p>
 * Contains:
 * -ConstraintLayout root
 * -MaterialCardView contractCard with the autopay card number contractNumber and disableButton
 * -TextView yearsView, dateView, amountView, stateView
 * -LinearLayout sendActLayout (the send-act action)
 */
public final class ItemHistoryBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot, so callers that need ConstraintLayout methods can
     * read this field instead of casting getRoot's result.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final MaterialCardView contractCard;
    @NonNull
    public final TextView contractNumber;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final MaterialButton disableButton;
    @NonNull
    public final LinearLayout sendActLayout;
    @NonNull
    public final TextView stateView;
    @NonNull
    public final TextView yearsView;

    /**
     * Stores each argument as given; nothing checks that the views belong to the root or to each
     * other, so each field is exactly the reference passed.
     */
    public ItemHistoryBinding(@NonNull ConstraintLayout root, @NonNull TextView amountView,
                              @NonNull MaterialCardView contractCard, @NonNull TextView contractNumber,
                              @NonNull TextView dateView, @NonNull MaterialButton disableButton,
                              @NonNull LinearLayout sendActLayout, @NonNull TextView stateView,
                              @NonNull TextView yearsView) {
        this.root = root;
        this.amountView = amountView;
        this.contractCard = contractCard;
        this.contractNumber = contractNumber;
        this.dateView = dateView;
        this.disableButton = disableButton;
        this.sendActLayout = sendActLayout;
        this.stateView = stateView;
        this.yearsView = yearsView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
