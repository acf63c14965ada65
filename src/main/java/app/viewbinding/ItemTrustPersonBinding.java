/*
 * Holds one item_trust_person card's views: a name, a priority, title and value text views for
 * e-mail, mobile phone and phone, and a more icon. The root card is private and returned by
 * getRoot. All other references are public final fields set only in the constructor.
 */
package app.viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of item_trust_person; bb.TrustPersonItemInflater looks them up and builds this itself.
 */
public final class ItemTrustPersonBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final TextView emailTitleView;
    @NonNull
    public final TextView emailView;
    @NonNull
    public final TextView mobilePhoneTitleView;
    @NonNull
    public final TextView mobilePhoneView;
    @NonNull
    public final ImageView moreView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView phoneTitleView;
    @NonNull
    public final TextView phoneView;
    @NonNull
    public final TextView priorityView;

    /**
     * Every argument is stored as given, with no lookup or null check, so the binding holds
     * exactly what the caller passes.
     */
    public ItemTrustPersonBinding(@NonNull MaterialCardView rootView, @NonNull TextView emailTitleView,
                                  @NonNull TextView emailView, @NonNull TextView mobilePhoneTitleView,
                                  @NonNull TextView mobilePhoneView, @NonNull ImageView moreView,
                                  @NonNull TextView nameView, @NonNull TextView phoneTitleView,
                                  @NonNull TextView phoneView, @NonNull TextView priorityView) {
        this.rootView = rootView;
        this.emailTitleView = emailTitleView;
        this.emailView = emailView;
        this.mobilePhoneTitleView = mobilePhoneTitleView;
        this.mobilePhoneView = mobilePhoneView;
        this.moreView = moreView;
        this.nameView = nameView;
        this.phoneTitleView = phoneTitleView;
        this.phoneView = phoneView;
        this.priorityView = priorityView;
    }

    /**
     * Typed as MaterialCardView so callers can use card methods without casting.
     */
    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
