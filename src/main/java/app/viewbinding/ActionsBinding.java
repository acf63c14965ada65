/*
 * Holds direct references to a LinearLayout root, a TextView and a LinearLayout named
 * buttonContainer, so callers reach these views through final fields instead of repeated lookups.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActionsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView textView;

    @NonNull
    public final LinearLayout buttonContainer;

    public ActionsBinding(@NonNull LinearLayout root, @NonNull TextView textView, @NonNull LinearLayout buttonContainer, @NonNull MaterialButton button, @NonNull MaterialButton cancelButton) {
        this.root = root;
        this.textView = textView;
        this.buttonContainer = buttonContainer;
    }

    /**
     * Returns the root field unchanged; that is the view the ViewBinding contract hands to whoever
     * attaches this hierarchy.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
