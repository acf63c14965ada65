/*
 * Turns one inflated Wi-Fi row into typed references to its connection-state, network-name and
 * protection labels under a ConstraintLayout. Both inflate overloads end in bind, which looks up
 * the three labels in a fixed order and throws if one is absent. The public constructor lets a
 * caller that already holds the views skip the lookups.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of item_wi_fi: one Wi-Fi network row.
 */
public final class WiFiItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView connectionState;
    @NonNull
    public final TextView nameWiFiView;
    @NonNull
    public final TextView protectionView;

    public WiFiItemBinding(@NonNull ConstraintLayout root, @NonNull TextView connectionState, @NonNull TextView nameWiFiView, @NonNull TextView protectionView) {
        this.root = root;
        this.connectionState = connectionState;
        this.nameWiFiView = nameWiFiView;
        this.protectionView = protectionView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the row root's layout_
     * attributes get no parent to apply them.
     */
    @NonNull
    public static WiFiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WiFiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row root that bind casts, not parent.
        View root = inflater.inflate(R.layout.item_wi_fi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WiFiItemBinding bind(@NonNull View rootView) {
        // Lookups run connectionState, then nameWiFiView, then protectionView. id keeps the one
        // being tried, so if only protectionView is absent the message names R.id.protectionView.
        int id = R.id.connectionState;
        TextView connectionState = ViewBindings.findChildViewById(rootView, id);
        if (connectionState != null) {
            id = R.id.nameWiFiView;
            TextView nameWiFiView = ViewBindings.findChildViewById(rootView, id);
            if (nameWiFiView != null) {
                id = R.id.protectionView;
                TextView protectionView = ViewBindings.findChildViewById(rootView, id);
                if (protectionView != null) {
                    return new WiFiItemBinding((ConstraintLayout) rootView, connectionState, nameWiFiView, protectionView);
                }
            }
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
