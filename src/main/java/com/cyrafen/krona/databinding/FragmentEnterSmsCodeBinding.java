/*
 * Exposes the views of fragment_enter_sms_code.xml: an included toolbar wrapped in its own
 * ViewToolbarBinding, the smsCodeInputLayout with smsCodeInputView, and nextButton. inflate
 * produces the view tree and passes it to bind, which resolves the views in order; for the toolbar
 * it hands the found view to ViewToolbarBinding.bind, so that nested binding is built before this
 * one. Any missing view makes bind throw, naming the first ID not found.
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_enter_sms_code.xml: the SMS code that confirms the binding.
 */
public final class FragmentEnterSmsCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a ViewToolbarBinding built from the view found under toolbarSmsCode, not that View
     * itself.
     */
    @NonNull
    public final ViewToolbarBinding toolbarSmsCode;

    @NonNull
    public final TextInputLayout smsCodeInputLayout;

    @NonNull
    public final TextInputEditText smsCodeInputView;

    @NonNull
    public final MaterialButton nextButton;

    private FragmentEnterSmsCodeBinding(@NonNull LinearLayout rootView, @NonNull ViewToolbarBinding toolbarSmsCode, @NonNull TextInputLayout smsCodeInputLayout, @NonNull TextInputEditText smsCodeInputView, @NonNull MaterialButton nextButton) {
        this.rootView = rootView;
        this.toolbarSmsCode = toolbarSmsCode;
        this.smsCodeInputLayout = smsCodeInputLayout;
        this.smsCodeInputView = smsCodeInputView;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_enter_sms_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterSmsCodeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A labeled block: each failed lookup breaks out of it to the shared throw below with id
        // holding the failing ID, and only the return inside the block leaves the method normally.
        missingId: {
            id = R.id.toolbarSmsCode;
            View toolbarSmsCodeView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSmsCodeView == null) {
                break missingId;
            }
            // If ViewToolbarBinding.bind throws, the exception propagates out of this method
            // before smsCodeInputLayout is looked up.
            ViewToolbarBinding binding_toolbarSmsCode = ViewToolbarBinding.bind(toolbarSmsCodeView);
            id = R.id.smsCodeInputLayout;
            TextInputLayout smsCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (smsCodeInputLayout == null) {
                break missingId;
            }
            id = R.id.smsCodeInputView;
            TextInputEditText smsCodeInputView = ViewBindings.findChildViewById(rootView, id);
            if (smsCodeInputView == null) {
                break missingId;
            }
            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast needs the layout's top view
            // to be a LinearLayout.
            return new FragmentEnterSmsCodeBinding((LinearLayout) rootView, binding_toolbarSmsCode, smsCodeInputLayout, smsCodeInputView, nextButton);
        }
        // Reached only through a break; id then names the first view that was missing, e.g.
        // nextButton when the three earlier views were all found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
