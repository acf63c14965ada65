/*
 * Binds the views of dialog_kts_test under a ConstraintLayout root: a zone name, separate minute
 * and second text views, and a start-check button. The single inflate overload makes the caller
 * choose a parent and an attach flag, then delegates to bind. bind finds the four children in
 * order and fails on the first one missing. Because the constructor is private, inflate and bind
 * are the only ways to get an instance.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_kts_test: the zone under test, the countdown and the stop button.
 */
public final class DialogDraraVelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView ktsNameView;
    @NonNull
    public final TextView minView;
    @NonNull
    public final TextView secView;
    @NonNull
    public final MaterialButton startCheckButton;

    private DialogDraraVelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ktsNameView, @NonNull TextView minView, @NonNull TextView secView, @NonNull MaterialButton startCheckButton) {
        this.rootView = rootView;
        this.ktsNameView = ktsNameView;
        this.minView = minView;
        this.secView = secView;
        this.startCheckButton = startCheckButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDraraVelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so bind gets the layout's own root. Attaching, if
        // requested, is done next.
        View root = inflater.inflate(R.layout.dialog_kts_test, parent, false);
        if (attachToParent) {
            // With a null parent and attachToParent true, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDraraVelBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the shared throw below. Since id is updated before each
        // lookup, the message names the first missing view, for example secView when ktsNameView
        // and minView were found.
        missingId: {
            id = R.id.ktsNameView;
            TextView ktsNameView = ViewBindings.findChildViewById(rootView, id);
            if (ktsNameView == null) {
                break missingId;
            }
            id = R.id.minView;
            TextView minView = ViewBindings.findChildViewById(rootView, id);
            if (minView == null) {
                break missingId;
            }
            id = R.id.secView;
            TextView secView = ViewBindings.findChildViewById(rootView, id);
            if (secView == null) {
                break missingId;
            }
            id = R.id.startCheckButton;
            MaterialButton startCheckButton = ViewBindings.findChildViewById(rootView, id);
            if (startCheckButton == null) {
                break missingId;
            }
            // The cast requires dialog_kts_test's root element to be a ConstraintLayout.
            return new DialogDraraVelBinding((ConstraintLayout) rootView, ktsNameView, minView, secView, startCheckButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
