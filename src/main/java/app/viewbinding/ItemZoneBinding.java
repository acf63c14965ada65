/*
 * Binds item_zone's ConstraintLayout root, two text views, an inner zoneLayout and a SwitchCompat.
 * The inflate overloads inflate the layout and pass its root to bind. bind looks up the four
 * children in a fixed order and either builds the binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of item_zone.
 */
public final class ItemZoneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView subTextZoneView;
    @NonNull
    public final TextView titleZoneView;
    @NonNull
    public final ConstraintLayout zoneLayout;
    @NonNull
    public final SwitchCompat zoneSwitch;

    public ItemZoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subTextZoneView, @NonNull TextView titleZoneView, @NonNull ConstraintLayout zoneLayout, @NonNull SwitchCompat zoneSwitch) {
        this.rootView = rootView;
        this.subTextZoneView = subTextZoneView;
        this.titleZoneView = titleZoneView;
        this.zoneLayout = zoneLayout;
        this.zoneSwitch = zoneSwitch;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item's root, not parent.
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_zone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZoneBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after any failure it holds the id that failed.
        // For example, both text views found but zoneLayout missing leaves id = R.id.zoneLayout
        // for the error message.
        int id;
        id = R.id.subTextZoneView;
        TextView subTextZoneView = ViewBindings.findChildViewById(rootView, id);
        if (subTextZoneView != null) {
            id = R.id.titleZoneView;
            TextView titleZoneView = ViewBindings.findChildViewById(rootView, id);
            if (titleZoneView != null) {
                id = R.id.zoneLayout;
                ConstraintLayout zoneLayout = ViewBindings.findChildViewById(rootView, id);
                if (zoneLayout != null) {
                    id = R.id.zoneSwitch;
                    SwitchCompat zoneSwitch = ViewBindings.findChildViewById(rootView, id);
                    if (zoneSwitch != null) {
                        // The cast throws ClassCastException when rootView is not a
                        // ConstraintLayout.
                        return new ItemZoneBinding((ConstraintLayout) rootView, subTextZoneView, titleZoneView, zoneLayout, zoneSwitch);
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since every successful path returns above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
