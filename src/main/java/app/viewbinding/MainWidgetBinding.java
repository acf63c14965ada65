/*
 * Binds item_main_widget's MaterialCardView root with a delete icon, a widget icon and a title.
 * The inflate overloads inflate the layout and hand its root to bind. bind looks up the three
 * children in order and builds the binding, or throws a NullPointerException naming the first
 * missing id.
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
 * Views of item_main_widget.
 */
public final class MainWidgetBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final ImageView deleteWidgetView;
    @NonNull
    public final ImageView iconWidgetView;
    @NonNull
    public final TextView titleView;

    public MainWidgetBinding(@NonNull MaterialCardView rootView, @NonNull ImageView deleteWidgetView, @NonNull ImageView iconWidgetView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.deleteWidgetView = deleteWidgetView;
        this.iconWidgetView = iconWidgetView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MainWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the card itself is returned rather than parent. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_main_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainWidgetBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; e.g. if deleteWidgetView is found but
        // iconWidgetView is not, id is still R.id.iconWidgetView when control falls through to the
        // throw.
        int id;
        id = R.id.deleteWidgetView;
        ImageView deleteWidgetView = ViewBindings.findChildViewById(rootView, id);
        if (deleteWidgetView != null) {
            id = R.id.iconWidgetView;
            ImageView iconWidgetView = ViewBindings.findChildViewById(rootView, id);
            if (iconWidgetView != null) {
                id = R.id.titleView;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    // The cast throws ClassCastException if rootView is not a MaterialCardView.
                    return new MainWidgetBinding((MaterialCardView) rootView, deleteWidgetView, iconWidgetView, titleView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
