/*
 * Gives the settings screen typed access to fragment_settings: an included toolbar, nine text rows
 * and the theme switch. Only the three-argument inflate exists here, so callers always state the
 * parent and the attach flag; it builds the layout and hands its root to bind. bind looks the
 * views up one by one by id, binds the toolbar through ViewToolbarBinding, and passes them all to
 * the private constructor in the same order. The first missing id ends it with a
 * NullPointerException.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Views of fragment_settings: the toolbar, one row per facility setting and the dark mode switch.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Root of the layout; the cast in bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Nested binding of the included toolbar, built from the view found under toolbarSettings.
     */
    @NonNull
    public final ViewToolbarBinding toolbarSettings;
    @NonNull
    public final TextView facilityNameView;
    @NonNull
    public final TextView peldaRoView;
    @NonNull
    public final TextView interfaceView;
    @NonNull
    public final TextView buttonsOnMainView;
    @NonNull
    public final TextView objectAccessView;
    @NonNull
    public final TextView serviceControlView;
    @NonNull
    public final TextView stopControlView;
    @NonNull
    public final TextView addVideoControlView;
    /**
     * darkModeView and themeModeSwitch are separate views with separate ids; bind needs both.
     */
    @NonNull
    public final TextView darkModeView;
    @NonNull
    public final SwitchMaterial themeModeSwitch;

    private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull ViewToolbarBinding toolbarSettings, @NonNull TextView facilityNameView, @NonNull TextView peldaRoView, @NonNull TextView interfaceView, @NonNull TextView buttonsOnMainView, @NonNull TextView objectAccessView, @NonNull TextView serviceControlView, @NonNull TextView stopControlView, @NonNull TextView addVideoControlView, @NonNull TextView darkModeView, @NonNull SwitchMaterial themeModeSwitch) {
        this.rootView = rootView;
        this.toolbarSettings = toolbarSettings;
        this.facilityNameView = facilityNameView;
        this.peldaRoView = peldaRoView;
        this.interfaceView = interfaceView;
        this.buttonsOnMainView = buttonsOnMainView;
        this.objectAccessView = objectAccessView;
        this.serviceControlView = serviceControlView;
        this.stopControlView = stopControlView;
        this.addVideoControlView = addVideoControlView;
        this.darkModeView = darkModeView;
        this.themeModeSwitch = themeModeSwitch;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout's own root for bind; the parent, if given, only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id on the first view not
        // found. With the toolbar and facilityNameView present but peldaRoView absent, the message
        // names peldaRoView and the later rows are not searched.
        missingId: {
            id = R.id.toolbarSettings;
            View toolbarSettingsView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSettingsView == null) {
                break missingId;
            }
            // Only the toolbar's root is checked here; its own views are left to
            // ViewToolbarBinding.bind.
            ViewToolbarBinding toolbarSettings = ViewToolbarBinding.bind(toolbarSettingsView);
            id = R.id.facilityNameView;
            TextView facilityNameView = ViewBindings.findChildViewById(rootView, id);
            if (facilityNameView == null) {
                break missingId;
            }
            id = R.id.peldaRoView;
            TextView peldaRoView = ViewBindings.findChildViewById(rootView, id);
            if (peldaRoView == null) {
                break missingId;
            }
            id = R.id.interfaceView;
            TextView interfaceView = ViewBindings.findChildViewById(rootView, id);
            if (interfaceView == null) {
                break missingId;
            }
            id = R.id.buttonsOnMainView;
            TextView buttonsOnMainView = ViewBindings.findChildViewById(rootView, id);
            if (buttonsOnMainView == null) {
                break missingId;
            }
            id = R.id.objectAccessView;
            TextView objectAccessView = ViewBindings.findChildViewById(rootView, id);
            if (objectAccessView == null) {
                break missingId;
            }
            id = R.id.serviceControlView;
            TextView serviceControlView = ViewBindings.findChildViewById(rootView, id);
            if (serviceControlView == null) {
                break missingId;
            }
            id = R.id.stopControlView;
            TextView stopControlView = ViewBindings.findChildViewById(rootView, id);
            if (stopControlView == null) {
                break missingId;
            }
            id = R.id.addVideoControlView;
            TextView addVideoControlView = ViewBindings.findChildViewById(rootView, id);
            if (addVideoControlView == null) {
                break missingId;
            }
            id = R.id.darkModeView;
            TextView darkModeView = ViewBindings.findChildViewById(rootView, id);
            if (darkModeView == null) {
                break missingId;
            }
            id = R.id.themeModeSwitch;
            // themeModeSwitch is the last lookup, so it is reported only when every text row above
            // was found.
            SwitchMaterial themeModeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (themeModeSwitch == null) {
                break missingId;
            }
            return new FragmentSettingsBinding((LinearLayout) rootView, toolbarSettings, facilityNameView, peldaRoView, interfaceView, buttonsOnMainView, objectAccessView, serviceControlView, stopControlView, addVideoControlView, darkModeView, themeModeSwitch);
        }
        // getResourceName gives the full name of the missing id, so the message identifies the
        // view rather than just a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
