/*
 * Holds typed references to the views of the fragment_change_camera_wi_fi layout, so fragment code
 * can reach nameNetwork, passwordInputText, progressBar and saveButton without its own lookups.
 * Both inflate overloads end in bind, and a caller can also pass an already inflated view straight
 * to bind. bind looks the four views up in a fixed order and calls the private constructor only
 * when all of them were found; otherwise it throws, so a constructed binding never holds a missing
 * view.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of fragment_change_camera_wi_fi: the network name, the password input, the progress bar and the save button.
 */
public final class FragmentChangeDravaRioBinding implements ViewBinding {
    /**
     * The LinearLayout at the top of the layout; getRoot returns this same object, so callers may
     * use either.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView nameNetwork;
    @NonNull
    public final TextInputEditText passwordInputText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton saveButton;

    private FragmentChangeDravaRioBinding(@NonNull LinearLayout root, @NonNull TextView nameNetwork, @NonNull TextInputEditText passwordInputText, @NonNull ProgressBar progressBar, @NonNull MaterialButton saveButton) {
        this.root = root;
        this.nameNetwork = nameNetwork;
        this.passwordInputText = passwordInputText;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentChangeDravaRioBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
        // parent and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeDravaRioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached but with parent supplied, so the parent can build
        // LayoutParams from the root's layout_ attributes; attaching is then done by the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_change_camera_wi_fi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeDravaRioBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, when a lookup returns null, the code after the
        // nested ifs reports the ID that failed first; e.g. if passwordInputText is missing, id
        // holds R.id.passwordInputText and progressBar and saveButton are never looked up.
        int id = R.id.nameNetwork;
        TextView nameNetwork = ViewBindings.findChildViewById(rootView, id);
        if (nameNetwork != null) {
            id = R.id.passwordInputText;
            TextInputEditText passwordInputText = ViewBindings.findChildViewById(rootView, id);
            if (passwordInputText != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.saveButton;
                    MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
                    if (saveButton != null) {
                        // The cast needs the layout's top view to be a LinearLayout; any other
                        // root type fails here with ClassCastException.
                        return new FragmentChangeDravaRioBinding((LinearLayout) rootView, nameNetwork, passwordInputText, progressBar, saveButton);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable name of the form package:id/entry,
        // e.g. ending in id/saveButton, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
