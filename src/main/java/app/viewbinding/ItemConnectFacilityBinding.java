/*
 * Binds item_connect_facility's card with its icon and name. The inflate overloads inflate the
 * layout and pass its root to bind, which finds the two child views by id and throws a
 * NullPointerException naming the first one missing. The card itself is not looked up, because the
 * root serves as it.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of item_connect_facility: the card (root, also cardView) with the facility type's icon and name.
 */
public final class ItemConnectFacilityBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView nameView;

    /**
     * Public, so a caller can build the binding from views it found itself, without the checks
     * bind makes.
     */
    public ItemConnectFacilityBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iconView, @NonNull MaterialCardView cardView, @NonNull TextView nameView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.cardView = cardView;
        this.nameView = nameView;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConnectFacilityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConnectFacilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the card, not parent. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_connect_facility, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConnectFacilityBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.connectFacilityIconView;
        ImageView connectFacilityIconView = ViewBindings.findChildViewById(rootView, id);
        if (connectFacilityIconView == null) {
            // Throws as soon as the icon is missing, so the name view is never looked up in that
            // case.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.connectFacilityNameView;
        TextView connectFacilityNameView = ViewBindings.findChildViewById(rootView, id);
        if (connectFacilityNameView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The same rootView, cast to MaterialCardView, fills both the root and cardView, so the
        // two fields refer to one object when built here. The cast throws ClassCastException for
        // any other root type.
        return new ItemConnectFacilityBinding((MaterialCardView) rootView, connectFacilityIconView, (MaterialCardView) rootView, connectFacilityNameView);
    }
}
