/*
 * Keeps typed references to the night vision mode dialog: a row layout and a check icon for each
 * of the auto, off and on modes, plus a close icon. inflate builds the layout without a parent.
 * bind resolves all seven children by ID under a LinearLayout root and throws if any is absent.
 * The row and check fields pair up by their mode suffix.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;

/**
 * Views of dialog_night_vision_state: the close icon and one row with a check mark per night vision mode.
 */
public final class DialogNightVisionStateBinding implements ViewBinding {
    /**
     * This root field is public, so callers can read it directly as well as through getRoot.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * The three mode rows are typed as plain LinearLayouts, not Button widgets, and each is a
     * required child.
     */
    @NonNull
    public final LinearLayout buttonAuto;
    @NonNull
    public final LinearLayout buttonOff;
    @NonNull
    public final LinearLayout buttonOn;
    /**
     * One check icon per mode, with the same Auto, Off and On suffixes as the rows above.
     */
    @NonNull
    public final ImageView checkAuto;
    @NonNull
    public final ImageView checkOff;
    @NonNull
    public final ImageView checkOn;
    @NonNull
    public final ImageView closeDialogView;

    private DialogNightVisionStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonAuto,
                                          @NonNull LinearLayout buttonOff, @NonNull LinearLayout buttonOn,
                                          @NonNull ImageView checkAuto, @NonNull ImageView checkOff,
                                          @NonNull ImageView checkOn, @NonNull ImageView closeDialogView) {
        this.rootView = rootView;
        this.buttonAuto = buttonAuto;
        this.buttonOff = buttonOff;
        this.buttonOn = buttonOn;
        this.checkAuto = checkAuto;
        this.checkOff = checkOff;
        this.checkOn = checkOn;
        this.closeDialogView = closeDialogView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNightVisionStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent, so the root is not attached and receives no layout params
        // from a container.
        return bind(inflater.inflate(R.layout.dialog_night_vision_state, null, false));
    }

    @NonNull
    public static DialogNightVisionStateBinding bind(@NonNull View rootView) {
        // Seven lookups nest in a fixed order: the three rows, then the three checks, then the
        // close icon. id is updated before each lookup, so the error names the first one missing.
        // For example, with all rows and checkAuto present but no checkOff, the message ends in
        // id/checkOff and checkOn is never searched.
        int id = R.id.buttonAuto;
        LinearLayout buttonAuto = ViewBindings.findChildViewById(rootView, id);
        if (buttonAuto != null) {
            id = R.id.buttonOff;
            LinearLayout buttonOff = ViewBindings.findChildViewById(rootView, id);
            if (buttonOff != null) {
                id = R.id.buttonOn;
                LinearLayout buttonOn = ViewBindings.findChildViewById(rootView, id);
                if (buttonOn != null) {
                    id = R.id.checkAuto;
                    ImageView checkAuto = ViewBindings.findChildViewById(rootView, id);
                    if (checkAuto != null) {
                        id = R.id.checkOff;
                        ImageView checkOff = ViewBindings.findChildViewById(rootView, id);
                        if (checkOff != null) {
                            id = R.id.checkOn;
                            ImageView checkOn = ViewBindings.findChildViewById(rootView, id);
                            if (checkOn != null) {
                                id = R.id.closeDialogView;
                                ImageView closeDialogView = ViewBindings.findChildViewById(rootView, id);
                                if (closeDialogView != null) {
                                    // Reached only when all seven lookups succeed. The cast
                                    // requires the layout root to be a LinearLayout, and any other
                                    // type throws ClassCastException here.
                                    return new DialogNightVisionStateBinding((LinearLayout) rootView, buttonAuto, buttonOff,
                                            buttonOn, checkAuto, checkOff, checkOn, closeDialogView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name of the last ID tried, in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
