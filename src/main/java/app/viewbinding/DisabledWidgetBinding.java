/*
 * Binds item_disable_widget: an add icon, a widget icon and a title under a ConstraintLayout root.
 * inflate creates the view and passes it to bind, which checks the three children through nested
 * null tests and throws for the first missing one. Unlike most bindings here, both the root field
 * and the constructor are public, so callers can build an instance from views they already hold.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of item_disable_widget.
 */
public final class DisabledWidgetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView iconAddView;
    @NonNull
    public final ImageView iconWidgetView;
    @NonNull
    public final TextView titleView;

    public DisabledWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconAddView, @NonNull ImageView iconWidgetView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.iconAddView = iconAddView;
        this.iconWidgetView = iconWidgetView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DisabledWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DisabledWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so bind receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.item_disable_widget, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisabledWidgetBinding bind(@NonNull View rootView) {
        int id;
        // The lookups are nested, so each runs only if the previous one succeeded. Falling out at
        // any level leaves id at the lookup that failed, and the throw below reports it.
        id = R.id.iconAddView;
        ImageView iconAddView = ViewBindings.findChildViewById(rootView, id);
        if (iconAddView != null) {
            id = R.id.iconWidgetView;
            ImageView iconWidgetView = ViewBindings.findChildViewById(rootView, id);
            if (iconWidgetView != null) {
                id = R.id.titleView;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    return new DisabledWidgetBinding((ConstraintLayout) rootView, iconAddView, iconWidgetView, titleView);
                }
            }
        }
        // This is reached only when one of the three lookups returned null. getResourceName turns
        // the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
