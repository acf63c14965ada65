/*
 * Holds the views of one facility card: address, agreement and contract numbers, title, status
 * text and a status icon. The class has no inflate or bind method. Its creator passes each view to
 * the public constructor, and getRoot returns root for display.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of item_facility, one facility of the facility dialog; FacilityItemInflater looks them up
 * and builds this itself. The card is both the root and facilityCard.
 */
public final class FacilityBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final TextView addressView;
    @NonNull
    public final TextView agreementNumberView;
    @NonNull
    public final TextView contractNumberView;
    @NonNull
    public final MaterialCardView facilityCard;
    @NonNull
    public final TextView facilityTitleView;
    @NonNull
    public final ImageView iconStatusView;
    @NonNull
    public final TextView statusView;

    /**
     * root and facilityCard are separate parameters, so the creator may pass the same card for
     * both. Five parameters are TextViews, so the compiler cannot catch a mixed-up argument order
     * among them.
     */
    public FacilityBinding(@NonNull MaterialCardView root, @NonNull TextView addressView, @NonNull TextView agreementNumberView,
                           @NonNull TextView contractNumberView, @NonNull MaterialCardView facilityCard,
                           @NonNull TextView facilityTitleView, @NonNull ImageView iconStatusView, @NonNull TextView statusView) {
        this.root = root;
        this.addressView = addressView;
        this.agreementNumberView = agreementNumberView;
        this.contractNumberView = contractNumberView;
        this.facilityCard = facilityCard;
        this.facilityTitleView = facilityTitleView;
        this.iconStatusView = iconStatusView;
        this.statusView = statusView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
