/*
 * Holds the views of one item_persons_access card: two check boxes, a close icon and three text
 * views. The root is kept private and reached through getRoot. The other seven references are
 * public final fields filled only by the constructor.
 */
package app.viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_persons_access; objectaccess.PersonAccessBindingFactory looks them up and builds
 * this itself. The root card is also the card field.
 */
public final class ItemPersonsAccessBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final AppCompatCheckBox canRemoteSettingsCheckBox;
    @NonNull
    public final AppCompatCheckBox canTransferRightsCheckBox;
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView emailPersonTransferTheRightsView;
    @NonNull
    public final TextView emailPersonView;

    /**
     * Takes root and card as separate arguments; nothing here makes them the same object, so that
     * link holds only as far as the caller passes it.
     */
    public ItemPersonsAccessBinding(@NonNull CardView rootView, @NonNull AppCompatCheckBox canRemoteSettingsCheckBox,
                                    @NonNull AppCompatCheckBox canTransferRightsCheckBox, @NonNull CardView card,
                                    @NonNull ImageView closeView, @NonNull TextView dateView,
                                    @NonNull TextView emailPersonTransferTheRightsView,
                                    @NonNull TextView emailPersonView) {
        this.rootView = rootView;
        this.canRemoteSettingsCheckBox = canRemoteSettingsCheckBox;
        this.canTransferRightsCheckBox = canTransferRightsCheckBox;
        this.card = card;
        this.closeView = closeView;
        this.dateView = dateView;
        this.emailPersonTransferTheRightsView = emailPersonTransferTheRightsView;
        this.emailPersonView = emailPersonView;
    }

    /**
     * Returns the CardView type, so callers get card methods without a cast.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
