/*
 * Holds the views of an order item card: an add button, a counter, an image, a title, two price
 * texts and a "more" text. inflate builds the layout and passes its root to bind. bind checks each
 * required child in turn inside a labelled block, and any missing view breaks out to a single
 * throw that names it. The root also serves as cardView, so a layout whose root is not a CardView
 * fails at the cast.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.cyrafen.krona.ui.views.Counter;
import com.google.android.material.button.MaterialButton;

/**
 * Views of item_order.xml: one device of an equipment order.
 */
public final class ItemOrderBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton addButton;

    /**
     * The root view itself, not a separate child.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final Counter counterView;

    @NonNull
    public final TextView moreView;

    @NonNull
    public final ImageView orderImageView;

    @NonNull
    public final TextView priceConnectView;

    @NonNull
    public final TextView priceDayView;

    @NonNull
    public final TextView titleView;

    public ItemOrderBinding(@NonNull CardView rootView, @NonNull MaterialButton addButton, @NonNull CardView cardView, @NonNull Counter counterView, @NonNull TextView moreView, @NonNull ImageView orderImageView, @NonNull TextView priceConnectView, @NonNull TextView priceDayView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.cardView = cardView;
        this.counterView = counterView;
        this.moreView = moreView;
        this.orderImageView = orderImageView;
        this.priceConnectView = priceConnectView;
        this.priceDayView = priceDayView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params. Attaching happens only through addView,
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it still names the missing view,
        // which the code after the block reports.
        int id;
        // Each null result breaks out here instead of throwing, so one throw serves all seven
        // lookups. Only a full set of views reaches the return.
        missingId: {
            id = R.id.addButton;
            MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.counterView;
            Counter counterView = ViewBindings.findChildViewById(rootView, id);
            if (counterView == null) {
                break missingId;
            }

            id = R.id.moreView;
            TextView moreView = ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }

            id = R.id.orderImageView;
            ImageView orderImageView = ViewBindings.findChildViewById(rootView, id);
            if (orderImageView == null) {
                break missingId;
            }

            id = R.id.priceConnectView;
            TextView priceConnectView = ViewBindings.findChildViewById(rootView, id);
            if (priceConnectView == null) {
                break missingId;
            }

            id = R.id.priceDayView;
            TextView priceDayView = ViewBindings.findChildViewById(rootView, id);
            if (priceDayView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // rootView is cast twice: once as the root and once as cardView.
            return new ItemOrderBinding((CardView) rootView, addButton, (CardView) rootView, counterView, moreView, orderImageView, priceConnectView, priceDayView, titleView);
        }
        // getResourceName turns the numeric id into its full name, in the package:type/entry form,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
