/*
 * Binds an already inflated ConstraintLayout that must contain a close button, an image and a
 * text, and builds a binding from the button and the layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;

public final class CloseDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button closeButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    public CloseDialogBinding(@NonNull ConstraintLayout root, @NonNull Button closeButton, @NonNull ConstraintLayout contentLayout) {
        this.root = root;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Lookups run in order closeButton, imageView9, textView16, and id is set before each, so the
     * throw names the first one missing: with the button present but no imageView9, the message
     * names imageView9.
     */
    @NonNull
    public static CloseDialogBinding bind(@NonNull View view) {
        int id = R.id.closeButton;
        Button closeButton = ((Button) ViewBindings.findChildViewById(view, id));

        if (closeButton != null) {
            id = R.id.imageView9;
            ImageView imageView= ((ImageView) ViewBindings.findChildViewById(view, id));

            if(imageView != null) {
                ConstraintLayout layout = (ConstraintLayout) view;

                id = R.id.textView16;
                TextView textView= ((TextView) ViewBindings.findChildViewById(view, id));

                if(textView != null) {
                    // The same layout becomes both root and contentLayout, so both fields refer to
                    // one view.
                    return new CloseDialogBinding(layout, closeButton, layout);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
