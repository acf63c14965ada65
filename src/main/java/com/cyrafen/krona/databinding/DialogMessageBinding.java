/*
 * Wraps the views of the message dialog in final fields, so callers read the date, title, text and
 * link button without their own lookups. inflate creates the layout with no parent and passes its
 * root to bind. bind checks each required child in turn and either builds the binding or throws,
 * naming the first ID it could not find.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;
import com.cyrafen.krona.ui.views.DeltaDialogToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_message: one opened message or notification with its date, title, text and
 * the button of its link.
 */
public final class DialogMessageBinding implements ViewBinding {
    /**
     * Root handed to bind. It is private, so only getRoot exposes it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final DeltaDialogToolbar deltaToolbar;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final TextView titleMessageView;
    @NonNull
    public final MaterialButton urlButton;

    private DialogMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView dateView, @NonNull DeltaDialogToolbar deltaToolbar,
                                 @NonNull TextView infoView, @NonNull TextView titleMessageView, @NonNull MaterialButton urlButton) {
        this.rootView = rootView;
        this.dateView = dateView;
        this.deltaToolbar = deltaToolbar;
        this.infoView = infoView;
        this.titleMessageView = titleMessageView;
        this.urlButton = urlButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Only a parentless overload exists here, so the root is neither attached nor given layout
        // params by a container. A caller that needs those must inflate the layout itself and call
        // bind.
        return bind(inflater.inflate(R.layout.dialog_message, null, false));
    }

    @NonNull
    public static DialogMessageBinding bind(@NonNull View rootView) {
        // Each lookup runs only if the one before it succeeded, and id is reassigned before each
        // one. Falling out of the nested ifs therefore leaves id at the first missing view. For
        // example, with dateView and deltaToolbar present but infoView absent, the message names
        // infoView and titleMessageView is never searched.
        int id = R.id.dateView;
        TextView dateView = ViewBindings.findChildViewById(rootView, id);
        if (dateView != null) {
            id = R.id.deltaToolbar;
            DeltaDialogToolbar deltaToolbar = ViewBindings.findChildViewById(rootView, id);
            if (deltaToolbar != null) {
                id = R.id.infoView;
                TextView infoView = ViewBindings.findChildViewById(rootView, id);
                if (infoView != null) {
                    id = R.id.titleMessageView;
                    TextView titleMessageView = ViewBindings.findChildViewById(rootView, id);
                    if (titleMessageView != null) {
                        id = R.id.urlButton;
                        MaterialButton urlButton = ViewBindings.findChildViewById(rootView, id);
                        if (urlButton != null) {
                            // The cast comes after all five lookups. A root that is not a
                            // LinearLayout therefore fails with ClassCastException only once every
                            // child has been found.
                            return new DialogMessageBinding((LinearLayout) rootView, dateView, deltaToolbar, infoView,
                                    titleMessageView, urlButton);
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:id/entry form of the last ID tried, for example one
        // ending in id/urlButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
