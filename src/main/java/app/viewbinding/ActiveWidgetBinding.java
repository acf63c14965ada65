/*
 * Holds the four child views of one active-widget card under its MaterialCardView root, so callers
 * need not look them up again. inflate builds the layout, attaches it to the given parent only
 * when asked, and passes the new root to bind. bind looks up each required child in a fixed order,
 * stops at the first one that is absent, and throws a NullPointerException carrying that id's
 * resource name.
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
 * Views of item_active_widget.
 */
public final class ActiveWidgetBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final ImageView deleteWidgetView;
    @NonNull
    public final ImageView iconDragView;
    @NonNull
    public final ImageView iconWidgetView;
    @NonNull
    public final TextView titleView;

    public ActiveWidgetBinding(@NonNull MaterialCardView rootView, @NonNull ImageView deleteWidgetView, @NonNull ImageView iconDragView, @NonNull ImageView iconWidgetView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.deleteWidgetView = deleteWidgetView;
        this.iconDragView = iconDragView;
        this.iconWidgetView = iconWidgetView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActiveWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActiveWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the inflater return the card's own root, not the
        // parent; the addView below does any attaching, so bind always receives the card.
        View root = inflater.inflate(R.layout.item_active_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActiveWidgetBinding bind(@NonNull View rootView) {
        // id always holds the id most recently searched for, so after a failed lookup it names the
        // view that was not found.
        int id;
        id = R.id.deleteWidgetView;
        ImageView deleteWidgetView = ViewBindings.findChildViewById(rootView, id);
        if (deleteWidgetView != null) {
            id = R.id.iconDragView;
            ImageView iconDragView = ViewBindings.findChildViewById(rootView, id);
            if (iconDragView != null) {
                id = R.id.iconWidgetView;
                ImageView iconWidgetView = ViewBindings.findChildViewById(rootView, id);
                if (iconWidgetView != null) {
                    id = R.id.titleView;
                    TextView titleView = ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        // The root is cast here, so a layout whose root is not a MaterialCardView
                        // fails with a ClassCastException instead of the missing-view error.
                        return new ActiveWidgetBinding((MaterialCardView) rootView, deleteWidgetView, iconDragView, iconWidgetView, titleView);
                    }
                }
            }
        }
        // Example: if iconDragView is absent, the chain stops at the second lookup, id is still
        // R.id.iconDragView, and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
