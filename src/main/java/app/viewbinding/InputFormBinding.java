/*
 * Keeps a LinearLayout root, a TextInputEditText and a MaterialButton in final fields set once;
 * getRoot hands back the layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class InputFormBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final MaterialButton button;

    /**
     * The constructor only stores its three non-null arguments; finding them in a layout is left
     * to the caller.
     */
    public InputFormBinding(@NonNull LinearLayout root, @NonNull TextInputEditText inputEditText, @NonNull MaterialButton button) {
        this.root = root;
        this.inputEditText = inputEditText;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
