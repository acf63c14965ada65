/*
 * Binds the contract and facility selection screen under a LinearLayout root: two text input
 * layouts, two edit texts, a reset text, a Next button and a progress bar. inflate builds
 * fragment_object_choice and passes the root to bind. bind resolves the seven children in a fixed
 * order and either returns a binding whose fields are all non-null or throws, naming the first
 * missing id.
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_object_choice: the contract and facility pickers, reset, Next and the progress bar.
 */
public final class FragmentObjectChoiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextInputEditText contractInputText;
    @NonNull
    public final TextInputLayout contractLayout;
    @NonNull
    public final TextInputEditText facilityInputText;
    @NonNull
    public final TextInputLayout facilityLayout;
    @NonNull
    public final MaterialButton nextButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView resetView;

    /**
     * Private, so an instance exists only after bind has found every view.
     */
    private FragmentObjectChoiceBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText contractInputText, @NonNull TextInputLayout contractLayout, @NonNull TextInputEditText facilityInputText, @NonNull TextInputLayout facilityLayout, @NonNull MaterialButton nextButton, @NonNull ProgressBar progressBar, @NonNull TextView resetView) {
        this.rootView = rootView;
        this.contractInputText = contractInputText;
        this.contractLayout = contractLayout;
        this.facilityInputText = facilityInputText;
        this.facilityLayout = facilityLayout;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.resetView = resetView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentObjectChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent: the root is neither attached nor given container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentObjectChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, which is what bind
        // expects; attaching, if asked for, is done by hand below.
        View root = inflater.inflate(R.layout.fragment_object_choice, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentObjectChoiceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every failed check jumps past the constructor to the throw, with id naming the view that
        // failed; for example, if the contract and facility views all resolve but nextButton does
        // not, id is R.id.nextButton.
        missingId: {
            id = R.id.contractInputText;
            TextInputEditText contractInputText = ViewBindings.findChildViewById(rootView, id);
            if (contractInputText == null) {
                break missingId;
            }

            // The layout is looked up separately from its edit text; both must exist, and nothing
            // checks that one contains the other.
            id = R.id.contractLayout;
            TextInputLayout contractLayout = ViewBindings.findChildViewById(rootView, id);
            if (contractLayout == null) {
                break missingId;
            }

            id = R.id.facilityInputText;
            TextInputEditText facilityInputText = ViewBindings.findChildViewById(rootView, id);
            if (facilityInputText == null) {
                break missingId;
            }

            id = R.id.facilityLayout;
            TextInputLayout facilityLayout = ViewBindings.findChildViewById(rootView, id);
            if (facilityLayout == null) {
                break missingId;
            }

            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.resetView;
            TextView resetView = ViewBindings.findChildViewById(rootView, id);
            if (resetView == null) {
                break missingId;
            }

            // All seven views resolved; the cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new FragmentObjectChoiceBinding((LinearLayout) rootView, contractInputText, contractLayout, facilityInputText, facilityLayout, nextButton, progressBar, resetView);
        }
        // Converts the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
