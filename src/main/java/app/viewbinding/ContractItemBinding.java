/*
 * Holds the views of one contract card so callers can reach its three buttons and five text views
 * without repeated lookups. The class has no inflate or bind method. A caller that has already
 * found each child creates it through the public constructor. getRoot then returns the card as the
 * view to add to a list or container.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Direct layout:
 * item_contract.xml (built by app.payment.ContractItemInflater)
 * <p>
 * Contains:
 * -MaterialCardView root
 * -MaterialButton balanceButton, historyButton, requestPaymentButton
 * -TextView companyNameView, contractView, feeView, statusView, typeView
 */
public final class ContractItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final MaterialButton balanceButton;
    @NonNull
    public final TextView companyNameView;
    @NonNull
    public final TextView contractView;
    @NonNull
    public final TextView feeView;
    @NonNull
    public final MaterialButton historyButton;
    @NonNull
    public final MaterialButton requestPaymentButton;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView typeView;

    /**
     * Each reference is stored as given. Nothing here checks that the views come from the same
     * card or that root is their ancestor, so the caller must pass views from one inflated
     * item_contract. Several parameters share a type, so the compiler cannot catch swapped
     * arguments of the same type.
     */
    public ContractItemBinding(@NonNull MaterialCardView root, @NonNull MaterialButton balanceButton,
                               @NonNull TextView companyNameView, @NonNull TextView contractView,
                               @NonNull TextView feeView, @NonNull MaterialButton historyButton,
                               @NonNull MaterialButton requestPaymentButton, @NonNull TextView statusView,
                               @NonNull TextView typeView) {
        this.root = root;
        this.balanceButton = balanceButton;
        this.companyNameView = companyNameView;
        this.contractView = contractView;
        this.feeView = feeView;
        this.historyButton = historyButton;
        this.requestPaymentButton = requestPaymentButton;
        this.statusView = statusView;
        this.typeView = typeView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
