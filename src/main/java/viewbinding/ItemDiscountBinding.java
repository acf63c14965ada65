/*
 * Holds the views of the discount card item. inflate builds the layout and hands its root to bind,
 * which finds the title and info texts by id. If either is missing, bind throws a
 * NullPointerException naming it. The card itself is the root, so bind looks up no id for it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of item_discount: the card (root, also cardView) with its title and info texts.
 */
public final class ItemDiscountBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final TextView cardInfoView;
    /**
     * Same object as rootView: bind passes the cast root for both.
     */
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView cardTitleView;

    public ItemDiscountBinding(@NonNull MaterialCardView rootView, @NonNull TextView cardInfoView, @NonNull MaterialCardView cardView, @NonNull TextView cardTitleView) {
        this.rootView = rootView;
        this.cardInfoView = cardInfoView;
        this.cardView = cardView;
        this.cardTitleView = cardTitleView;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is added to it afterwards, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscountBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.cardInfoView;
        TextView cardInfoView = ViewBindings.findChildViewById(rootView, id);
        if (cardInfoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cardTitleView;
        TextView cardTitleView = ViewBindings.findChildViewById(rootView, id);
        if (cardTitleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Both card arguments come from one cast of the root, so a root that is not a
        // MaterialCardView fails here with ClassCastException.
        return new ItemDiscountBinding((MaterialCardView) rootView, cardInfoView, (MaterialCardView) rootView, cardTitleView);
    }
}
