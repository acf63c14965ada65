/*
 * Binds the rename layout's views in two steps: inflate builds the view tree from XML, then bind
 * finds the name input, progress bar and save button under a LinearLayout root. bind calls the
 * private constructor only once every view is found. Every field of a built object is therefore a
 * real, non-null view, and getRoot returns that same LinearLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of fragment_rename_camera: the name input, the save button and the progress bar.
 */
public final class SydaTorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton saveButton;

    /**
     * The constructor is private, so bind is the only way in, and it runs only after all three
     * lookups succeed.
     */
    private SydaTorBinding(@NonNull LinearLayout root, @NonNull TextInputEditText nameInput,
                           @NonNull ProgressBar progressBar, @NonNull MaterialButton saveButton) {
        this.root = root;
        this.nameInput = nameInput;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SydaTorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent with attachToRoot false. The parent still supplies layout
        // params, but the returned view stays the layout's own root, which bind needs; attaching
        // is then done by hand.
        View root = inflater.inflate(R.layout.fragment_rename_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SydaTorBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup names that view. For
        // example, if nameInput is found and progressBar is missing, id is left at
        // R.id.progressBar.
        int id = R.id.nameInput;
        TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
        if (nameInput != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.saveButton;
                MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
                if (saveButton != null) {
                    // The cast expects the layout's top view to be a LinearLayout; any other root
                    // type throws ClassCastException.
                    return new SydaTorBinding((LinearLayout) rootView, nameInput, progressBar, saveButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
