/*
 * Wraps one inflated equipment card so callers reach its child views through typed fields instead
 * of repeated lookups. Both inflate overloads end in bind: the layout is inflated detached,
 * optionally added to the parent, and then bound. bind resolves six children by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. The root itself is
 * not looked up but cast, so it must be a CardView, and it serves as both rootView and cardView.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of item_equipment: one piece of equipment (card root, also cardView) with its photo, name, prices and the "more" link.
 */
public final class OrderItemBinding implements ViewBinding {
    /**
     * Kept private and handed out by getRoot; in bindings made by bind it is the same object as
     * cardView.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout orderContainer;
    @NonNull
    public final ImageView orderImageView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView daysPriceView;
    @NonNull
    public final TextView connectionPriceView;
    @NonNull
    public final TextView moreView;

    /**
     * Stores the views as given without checking them; bind is the path that passes views found
     * under one root.
     */
    public OrderItemBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull ConstraintLayout orderContainer, @NonNull ImageView orderImageView, @NonNull TextView nameView, @NonNull TextView daysPriceView, @NonNull TextView connectionPriceView, @NonNull TextView moreView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.orderContainer = orderContainer;
        this.orderImageView = orderImageView;
        this.nameView = nameView;
        this.daysPriceView = daysPriceView;
        this.connectionPriceView = connectionPriceView;
        this.moreView = moreView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no container to build the root's layout params
     * from, and the card is never attached.
     */
    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the card root itself comes back to be
        // bound and parent still supplies its layout params; addView then attaches it by hand.
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_equipment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup reuses id, so the exception names the view being looked up when it failed;
        // e.g. if nameView is missing, the message carries the resource name of R.id.nameView and
        // the later lookups never run.
        id = R.id.orderContainer;
        ConstraintLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
        if (orderContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.orderImageView;
        ImageView orderImageView = ViewBindings.findChildViewById(rootView, id);
        if (orderImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.nameView;
        TextView nameView = ViewBindings.findChildViewById(rootView, id);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.daysPriceView;
        TextView daysPriceView = ViewBindings.findChildViewById(rootView, id);
        if (daysPriceView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.connectionPriceView;
        TextView connectionPriceView = ViewBindings.findChildViewById(rootView, id);
        if (connectionPriceView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.moreView;
        TextView moreView = ViewBindings.findChildViewById(rootView, id);
        if (moreView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root that is not a CardView fails here with ClassCastException, only after all six
        // children were found.
        return new OrderItemBinding((CardView) rootView, (CardView) rootView, orderContainer, orderImageView, nameView, daysPriceView, connectionPriceView, moreView);
    }
}
