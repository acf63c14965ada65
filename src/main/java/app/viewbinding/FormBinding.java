/*
 * Collects the views of a form under one ConstraintLayout: a MaterialButton, two checkboxes, a
 * TextInputLayout, a clear button, a LinearLayout container and a TextView. The constructor stores
 * each once and getRoot returns the outer layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatCheckBox secondCheckBox;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textView;

    /**
     * checkBox and secondCheckBox share a type, so only their position in the call decides which
     * is which; swapping them still compiles and binds each field to the other box.
     */
    public FormBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button, @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatCheckBox secondCheckBox, @NonNull TextInputLayout inputLayout, @NonNull ImageButton clearButton, @NonNull LinearLayout container, @NonNull TextView textView) {
        this.root = root;
        this.button = button;
        this.checkBox = checkBox;
        this.secondCheckBox = secondCheckBox;
        this.inputLayout = inputLayout;
        this.clearButton = clearButton;
        this.container = container;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
