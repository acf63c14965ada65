/*
 * Holds the views of the video download error dialog: close icon, title, info text and an OK
 * button under a LinearLayout root. inflate creates the layout without a parent and passes it to
 * bind. bind finds the four children in nested checks and throws, naming the first absent one.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_video_download_error: close icon, title, optional info line and the OK button.
 */
public final class DialogVideoDownloadErrorBinding implements ViewBinding {
    /**
     * Public root, readable directly as well as through getRoot.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView closeIcon;
    /**
     * infoView is a required child, so bind throws when the layout lacks it, even though the text
     * it shows may be empty.
     */
    @NonNull
    public final TextView infoView;
    @NonNull
    public final MaterialButton okButton;
    @NonNull
    public final TextView titleView;

    private DialogVideoDownloadErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
                                            @NonNull TextView infoView, @NonNull MaterialButton okButton,
                                            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.infoView = infoView;
        this.okButton = okButton;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoDownloadErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, so the root is neither attached nor given a container's layout params.
        return bind(inflater.inflate(R.layout.dialog_video_download_error, null, false));
    }

    @NonNull
    public static DialogVideoDownloadErrorBinding bind(@NonNull View rootView) {
        // Order is closeIcon, infoView, okButton, titleView, with id updated before each lookup.
        // For example, a missing okButton leaves id at R.id.okButton, and titleView is never
        // searched.
        int id = R.id.closeIcon;
        ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
        if (closeIcon != null) {
            id = R.id.infoView;
            TextView infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView != null) {
                id = R.id.okButton;
                MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
                if (okButton != null) {
                    id = R.id.titleView;
                    TextView titleView = ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        // The cast comes only after all four lookups succeed and needs a
                        // LinearLayout root.
                        return new DialogVideoDownloadErrorBinding((LinearLayout) rootView, closeIcon, infoView,
                                okButton, titleView);
                    }
                }
            }
        }
        // The exception text uses the package:id/entry name of the last ID tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
