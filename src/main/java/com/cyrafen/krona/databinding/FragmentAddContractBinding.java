/*
 * Binds the add-contract screen: an included toolbar, a TextInputEditText for the contract number
 * and a next button. bind finds the toolbar's root view and hands it to ViewToolbarBinding.bind,
 * so the toolbar field holds a nested binding rather than a view. The input and the button are
 * then found by ID. Both inflate overloads funnel into bind.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of fragment_add_contract.xml: the contract number to bind.
 */
public final class FragmentAddContractBinding implements ViewBinding {
    /**
     * Root cast to LinearLayout in bind and reachable only via getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding, not a View. The toolbar's own children are reached through it.
     */
    @NonNull
    public final ViewToolbarBinding toolbarAddContract;

    @NonNull
    public final TextInputEditText inputContractView;

    @NonNull
    public final MaterialButton nextButton;

    private FragmentAddContractBinding(@NonNull LinearLayout rootView, @NonNull ViewToolbarBinding toolbarAddContract, @NonNull TextInputEditText inputContractView, @NonNull MaterialButton nextButton) {
        this.rootView = rootView;
        this.toolbarAddContract = toolbarAddContract;
        this.inputContractView = inputContractView;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddContractBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The addView below attaches and needs parent non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_add_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddContractBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, and a null breaks straight to the error code. For example,
        // a present toolbar and input but no nextButton leaves id at R.id.nextButton.
        missingId: {
            id = R.id.toolbarAddContract;
            // Found as a plain View because the included layout is bound by its own class on the
            // next line.
            View toolbarAddContractView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarAddContractView == null) {
                break missingId;
            }
            // The nested bind is called as soon as the toolbar root is found, ahead of the lookups
            // for inputContractView and nextButton.
            ViewToolbarBinding binding_toolbarAddContract = ViewToolbarBinding.bind(toolbarAddContractView);
            id = R.id.inputContractView;
            TextInputEditText inputContractView = ViewBindings.findChildViewById(rootView, id);
            if (inputContractView == null) {
                break missingId;
            }
            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root and runs only after all three lookups succeed.
            return new FragmentAddContractBinding((LinearLayout) rootView, binding_toolbarAddContract, inputContractView, nextButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
