/*
 * Binds the password step of sign-in under a LinearLayout root: the password input layout and its
 * edit text, the enter button, and the forgotten-password text. Either inflate overload ends in
 * bind. bind looks up the four children in order and throws, naming the first missing one. The
 * constructor is private, so inflate and bind are the only ways to get an instance.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Views of fragment_enter_password.xml: the password step of sign-in.
 */
public final class EnterPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout passwordInputLayout;

    @NonNull
    public final TextInputEditText passwordInputText;

    @NonNull
    public final MaterialButton enterButton;

    @NonNull
    public final TextView forgetPasswordText;

    private EnterPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout passwordInputLayout, @NonNull TextInputEditText passwordInputText, @NonNull MaterialButton enterButton, @NonNull TextView forgetPasswordText) {
        this.rootView = rootView;
        this.passwordInputLayout = passwordInputLayout;
        this.passwordInputText = passwordInputText;
        this.enterButton = enterButton;
        this.forgetPasswordText = forgetPasswordText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnterPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so bind receives the fragment layout's own root.
        // Attaching to parent, if requested, follows.
        View root = inflater.inflate(R.layout.fragment_enter_password, parent, false);
        if (attachToParent) {
            // parent is @Nullable, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnterPasswordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each null lookup breaks out of this block to the shared throw. id is assigned before
        // each lookup, so it holds the id that failed, for example enterButton when both password
        // views exist but the button does not.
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
            id = R.id.enterButton;
            MaterialButton enterButton = ViewBindings.findChildViewById(rootView, id);
            if (enterButton == null) {
                break missingId;
            }
            id = R.id.forgetPasswordText;
            TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
            if (forgetPasswordText == null) {
                break missingId;
            }

            // The cast requires fragment_enter_password's root element to be a LinearLayout.
            return new EnterPasswordBinding((LinearLayout) rootView, passwordInputLayout, passwordInputText, enterButton, forgetPasswordText);
        }
        // getResourceName turns the numeric id into its resource name so the message says which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
