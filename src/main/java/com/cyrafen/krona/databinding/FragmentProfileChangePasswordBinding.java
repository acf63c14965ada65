/*
 * Gives the change-password screen typed access to fragment_profile_change_password: a toolbar,
 * three input layouts each paired with its text field for the old, new and repeated password, a
 * save button and a success view. inflate builds the layout, and bind finds each view by id in a
 * fixed order. The toolbar and the success view come from included layouts, so bind finds their
 * roots and hands each to that layout's own bind, storing the nested bindings rather than the
 * views. A view missing at any step stops bind with a NullPointerException naming its id.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import databinding.SuccessfulChangePasswordBinding;

/**
 * Views of fragment_profile_change_password.xml: changing the password of the signed-in user.
 */
public final class FragmentProfileChangePasswordBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts it to LinearLayout, so the layout's root must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included toolbar; the toolbar's views are reached through it, not
     * through this class.
     */
    @NonNull
    public final ViewToolbarBinding profileChangePasswordToolbar;

    /**
     * Each TextInputLayout is stored beside the TextInputEditText it wraps, and both are looked up
     * by their own ids, so the inner field needs its own id in the layout or bind throws.
     */
    @NonNull
    public final TextInputLayout oldPasswordInputLayout;

    @NonNull
    public final TextInputEditText oldPasswordInputText;

    @NonNull
    public final TextInputLayout passwordInputLayout;

    @NonNull
    public final TextInputEditText passwordInputText;

    @NonNull
    public final TextInputLayout passwordRepeatInputLayout;

    @NonNull
    public final TextInputEditText passwordRepeatInputText;

    @NonNull
    public final MaterialButton saveButton;

    /**
     * Nested binding for the included changePasswordView layout, built by its own bind from the
     * view found under that id.
     */
    @NonNull
    public final SuccessfulChangePasswordBinding changePasswordView;

    private FragmentProfileChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull ViewToolbarBinding profileChangePasswordToolbar, @NonNull TextInputLayout oldPasswordInputLayout, @NonNull TextInputEditText oldPasswordInputText, @NonNull TextInputLayout passwordInputLayout, @NonNull TextInputEditText passwordInputText, @NonNull TextInputLayout passwordRepeatInputLayout, @NonNull TextInputEditText passwordRepeatInputText, @NonNull MaterialButton saveButton, @NonNull SuccessfulChangePasswordBinding changePasswordView) {
        this.rootView = rootView;
        this.profileChangePasswordToolbar = profileChangePasswordToolbar;
        this.oldPasswordInputLayout = oldPasswordInputLayout;
        this.oldPasswordInputText = oldPasswordInputText;
        this.passwordInputLayout = passwordInputLayout;
        this.passwordInputText = passwordInputText;
        this.passwordRepeatInputLayout = passwordRepeatInputLayout;
        this.passwordRepeatInputText = passwordRepeatInputText;
        this.saveButton = saveButton;
        this.changePasswordView = changePasswordView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind gets the layout's own root; attaching, when asked, happens
        // below by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_profile_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileChangePasswordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every step sets id before its lookup, so a break leaves id on the view that was not
        // found. With the toolbar found but oldPasswordInputLayout missing, the message names
        // oldPasswordInputLayout and no later view is searched.
        missingId: {
            id = R.id.profileChangePasswordToolbar;
            View profileChangePasswordToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (profileChangePasswordToolbarView == null) {
                break missingId;
            }
            // The included root is passed on as found; this method checks only that it exists.
            ViewToolbarBinding profileChangePasswordToolbar = ViewToolbarBinding.bind(profileChangePasswordToolbarView);
            id = R.id.oldPasswordInputLayout;
            TextInputLayout oldPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordInputLayout == null) {
                break missingId;
            }
            id = R.id.oldPasswordInputText;
            TextInputEditText oldPasswordInputText = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordInputText == null) {
                break missingId;
            }
            id = R.id.passwordInputLayout;
            TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordInputLayout == null) {
                break missingId;
            }
            id = R.id.passwordInputText;
            TextInputEditText passwordInputText = ViewBindings.findChildViewById(rootView, id);
            if (passwordInputText == null) {
                break missingId;
            }
            id = R.id.passwordRepeatInputLayout;
            TextInputLayout passwordRepeatInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordRepeatInputLayout == null) {
                break missingId;
            }
            id = R.id.passwordRepeatInputText;
            TextInputEditText passwordRepeatInputText = ViewBindings.findChildViewById(rootView, id);
            if (passwordRepeatInputText == null) {
                break missingId;
            }
            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.changePasswordView;
            View changePasswordViewView = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordViewView == null) {
                break missingId;
            }
            // As with the toolbar, the found view becomes the root of a nested binding rather than
            // being stored itself.
            SuccessfulChangePasswordBinding changePasswordView = SuccessfulChangePasswordBinding.bind(changePasswordViewView);

            // The constructor takes the views in this same order; the root cast throws
            // ClassCastException unless the root is a LinearLayout.
            return new FragmentProfileChangePasswordBinding((LinearLayout) rootView, profileChangePasswordToolbar, oldPasswordInputLayout, oldPasswordInputText, passwordInputLayout, passwordInputText, passwordRepeatInputLayout, passwordRepeatInputText, saveButton, changePasswordView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
