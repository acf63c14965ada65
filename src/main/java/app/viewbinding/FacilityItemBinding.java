package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_control, a control widget of the main screen; ControlItemInflater looks them up
 * and builds this itself. The card is both the root and widgetCard.
 */
public final class FacilityItemBinding implements ViewBinding {

    @NonNull
    public final CardView root;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView itemInfoView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View widgetCard;

    public FacilityItemBinding(@NonNull CardView root, @NonNull ImageView iconView, @NonNull TextView itemInfoView,
                               @NonNull TextView titleView, @NonNull View widgetCard) {
        this.root = root;
        this.iconView = iconView;
        this.itemInfoView = itemInfoView;
        this.titleView = titleView;
        this.widgetCard = widgetCard;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
