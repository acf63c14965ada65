/*
 * Gives the profile security screen typed access to fragment_profile_security: a toolbar, a
 * change-password entry, a biometric row with its switch, and a close-session entry. inflate
 * builds the layout, and bind finds each view by id from the root, wrapping the included toolbar
 * in its own nested binding. bind returns only after all five lookups succeed. The first one to
 * come back null ends it with a NullPointerException carrying that view's resource name.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of fragment_profile_security.xml: security settings: password change, biometric sign-in, sessions.
 */
public final class FragmentProfileSecurityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewToolbarBinding profileSecurityToolbar;

    /**
     * Held as a TextView, so the assignment in bind throws ClassCastException if the view under
     * this id is not a TextView or a subclass of it.
     */
    @NonNull
    public final TextView changePasswordLayout;

    /**
     * The row and the switch are separate fields with separate ids, so the switch is reached
     * directly and not through the row.
     */
    @NonNull
    public final LinearLayout profileBiometricLayout;

    @NonNull
    public final SwitchCompat biometricSwitch;

    @NonNull
    public final TextView securityCloseSessionView;

    private FragmentProfileSecurityBinding(@NonNull LinearLayout rootView, @NonNull ViewToolbarBinding profileSecurityToolbar, @NonNull TextView changePasswordLayout, @NonNull LinearLayout profileBiometricLayout, @NonNull SwitchCompat biometricSwitch, @NonNull TextView securityCloseSessionView) {
        this.rootView = rootView;
        this.profileSecurityToolbar = profileSecurityToolbar;
        this.changePasswordLayout = changePasswordLayout;
        this.profileBiometricLayout = profileBiometricLayout;
        this.biometricSwitch = biometricSwitch;
        this.securityCloseSessionView = securityCloseSessionView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout's root for bind; when attachToParent is true,
        // the parent is used directly below and must not be null.
        View root = inflater.inflate(R.layout.fragment_profile_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileSecurityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup first stores its id, so a break leaves id naming the view not found. If the
        // toolbar is found but biometricSwitch is not, the message names biometricSwitch and
        // securityCloseSessionView is never searched.
        missingId: {
            id = R.id.profileSecurityToolbar;
            View profileSecurityToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (profileSecurityToolbarView == null) {
                break missingId;
            }
            // Wraps the included toolbar's root in its own binding; this method checks only that
            // the root exists.
            ViewToolbarBinding profileSecurityToolbar = ViewToolbarBinding.bind(profileSecurityToolbarView);
            id = R.id.changePasswordLayout;
            TextView changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordLayout == null) {
                break missingId;
            }
            id = R.id.profileBiometricLayout;
            LinearLayout profileBiometricLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileBiometricLayout == null) {
                break missingId;
            }
            id = R.id.biometricSwitch;
            SwitchCompat biometricSwitch = ViewBindings.findChildViewById(rootView, id);
            if (biometricSwitch == null) {
                break missingId;
            }
            id = R.id.securityCloseSessionView;
            TextView securityCloseSessionView = ViewBindings.findChildViewById(rootView, id);
            if (securityCloseSessionView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new FragmentProfileSecurityBinding((LinearLayout) rootView, profileSecurityToolbar, changePasswordLayout, profileBiometricLayout, biometricSwitch, securityCloseSessionView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
