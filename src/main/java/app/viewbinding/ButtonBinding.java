/*
 * Pairs a ConstraintLayout root with one MaterialButton, both set once in the constructor and read
 * through final fields.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    public ButtonBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button) {
        this.root = root;
        this.button = button;
    }

    /**
     * Returns the ConstraintLayout itself, so the button is reached only through its own field.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
