/*
 * Inflates a success dialog layout detached from any parent, then looks up its title, OK button
 * and image; if all three exist it returns a binding, otherwise it throws with the missing id's
 * name.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;

/**
 * Direct layout:
 * dialog_success.xml
 * <p>
 * Contains:
 * -ConstraintLayout root
 * -TextView titleView with id dialogSuccessTitle
 * -Button okButton with id okButton
 * -ImageView successImageView with id successImageView
 */
public final class SuccessDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Dialog title text view
     */
    @NonNull
    public final TextView titleView;

    /**
     * Dialog OK button
     */
    @NonNull
    public final Button okButton;

    /**
     * Success dialog image view
     */
    @NonNull
    public final ImageView successImageView;

    public SuccessDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView,
                               @NonNull Button okButton, @NonNull ImageView successImageView) {
        this.root = root;
        this.titleView = titleView;
        this.okButton = okButton;
        this.successImageView = successImageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no layout params for the root, and the returned
        // view is the ConstraintLayout itself, ready for bind.
        View view = inflater.inflate(R.layout.dialog_success, null, false);
        return bind(view);
    }

    /**
     * Can also be called on a view inflated elsewhere, as long as its root is a ConstraintLayout
     * containing the three ids.
     */
    @NonNull
    public static SuccessDialogBinding bind(@NonNull View view) {
        // Lookups run title, button, image; id is set before each, so if the title and button are
        // found but the image is not, the message names successImageView.
        int id = R.id.dialogSuccessTitle;
        TextView titleView = ((TextView) ViewBindings.findChildViewById(view, id));
        if (titleView != null) {
            id = R.id.okButton;
            Button okButton = ((Button) ViewBindings.findChildViewById(view, id));
            if (okButton != null) {
                id = R.id.successImageView;
                ImageView successImageView = ((ImageView) ViewBindings.findChildViewById(view, id));
                if (successImageView != null) {
                    // The root cast happens only after all three lookups pass; a root of another
                    // type throws ClassCastException.
                    return new SuccessDialogBinding((ConstraintLayout) view,
                            titleView, okButton, successImageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
