/*
 * Binds the fragment_change_facility_door_phone layout to typed fields so its screen can read
 * inputText and react to saveButton. inflate inflates the layout, optionally adds it to a parent
 * and hands it to bind; bind can also be called directly on a view that was inflated elsewhere.
 * Either way the instance exists only once both views were found.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of fragment_change_facility_door_phone: the door-phone code field and the save button.
 */
public final class FragmentChangeFacilityPeldaRoBinding implements ViewBinding {
    /**
     * Kept private; getRoot exposes it with its concrete ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextInputEditText inputText;
    @NonNull
    public final MaterialButton saveButton;

    private FragmentChangeFacilityPeldaRoBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText inputText,
            @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.saveButton = saveButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangeFacilityPeldaRoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the returned root stays detached and the caller adds it; true
        // adds it here and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_change_facility_door_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeFacilityPeldaRoBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the exception after the if-block names exactly the view
        // that was not found, e.g. saveButton when inputText exists but saveButton does not.
        int id = R.id.inputText;
        TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
        if (inputText != null) {
            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton != null) {
                return new FragmentChangeFacilityPeldaRoBinding((ConstraintLayout) rootView, inputText, saveButton);
            }
        }
        // Reached only when a lookup returned null; the resource name makes the message readable
        // instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
