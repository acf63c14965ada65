/*
 * Holds the views of the sound sensitivity dialog: a SeekBar, a TextView named
 * sensitivityLevelView and an apply button. The inflate overloads feed the inflated root to bind.
 * bind looks up the three children with nested checks and throws, naming the first one not found.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_setting_sound: the sound sensitivity slider, its value and the apply button.
 */
public final class DialogSettingSoundBinding implements ViewBinding {
    /**
     * This root is public and named root, so callers reach it both as a field and through getRoot.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialButton applyButton;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView sensitivityLevelView;

    private DialogSettingSoundBinding(@NonNull LinearLayout root, @NonNull MaterialButton applyButton, @NonNull SeekBar seekBar, @NonNull TextView sensitivityLevelView) {
        this.root = root;
        this.applyButton = applyButton;
        this.seekBar = seekBar;
        this.sensitivityLevelView = sensitivityLevelView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogSettingSoundBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so nothing is attached and no container layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSettingSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params. Attaching happens in the addView below.
        View root = inflater.inflate(R.layout.dialog_setting_sound, parent, false);
        // A true attachToParent with a null parent throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSettingSoundBinding bind(@NonNull View rootView) {
        // Lookups nest in the order applyButton, seekBar, sensitivityLevelView, and id is
        // reassigned before each. If applyButton is found but seekBar is not, id stays
        // R.id.seekBar and the message ends in id/seekBar.
        int id = R.id.applyButton;
        MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
        if (applyButton != null) {
            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar != null) {
                id = R.id.sensitivityLevelView;
                TextView sensitivityLevelView = ViewBindings.findChildViewById(rootView, id);
                if (sensitivityLevelView != null) {
                    // Reached only when all three are found. The cast requires the root to be a
                    // LinearLayout.
                    return new DialogSettingSoundBinding((LinearLayout) rootView, applyButton, seekBar, sensitivityLevelView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
