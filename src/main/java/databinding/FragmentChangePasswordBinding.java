package databinding;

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
 * Views of fragment_change_password.xml: a new password by the link from the e-mail.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout passwordInputLayout;

    @NonNull
    public final TextInputEditText passwordInputText;

    @NonNull
    public final TextInputLayout passwordRepeatInputLayout;

    @NonNull
    public final TextInputEditText passwordRepeatInputText;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final SuccessfulChangePasswordBinding successView;

    private FragmentChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout passwordInputLayout, @NonNull TextInputEditText passwordInputText, @NonNull TextInputLayout passwordRepeatInputLayout, @NonNull TextInputEditText passwordRepeatInputText, @NonNull MaterialButton saveButton, @NonNull SuccessfulChangePasswordBinding successView) {
        this.rootView = rootView;
        this.passwordInputLayout = passwordInputLayout;
        this.passwordInputText = passwordInputText;
        this.passwordRepeatInputLayout = passwordRepeatInputLayout;
        this.passwordRepeatInputText = passwordRepeatInputText;
        this.saveButton = saveButton;
        this.successView = successView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.passwordInputLayout;
            TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordInputLayout == null) {
                break missingId;
            }
            id = R.id.passwordInputText;
            TextInputEditText passwordInputText = ViewBindings.findChildViewById(rootView, id);
            if (passwordInputText == null) {
                break missingId;
            }
            id = R.id.passwordRepeatInputLayout;
            TextInputLayout passwordRepeatInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordRepeatInputLayout == null) {
                break missingId;
            }
            id = R.id.passwordRepeatInputText;
            TextInputEditText passwordRepeatInputText = ViewBindings.findChildViewById(rootView, id);
            if (passwordRepeatInputText == null) {
                break missingId;
            }
            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.successView;
            View successViewView = ViewBindings.findChildViewById(rootView, id);
            if (successViewView == null) {
                break missingId;
            }
            SuccessfulChangePasswordBinding binding_successView = SuccessfulChangePasswordBinding.bind(successViewView);

            return new FragmentChangePasswordBinding((LinearLayout) rootView, passwordInputLayout, passwordInputText, passwordRepeatInputLayout, passwordRepeatInputText, saveButton, binding_successView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
