/*
 * Holds typed references to the views of the fragment_login layout: a LinearLayout root, the
 * e-mail TextInputLayout with its TextInputEditText, and four MaterialButtons for next, support,
 * contact and demo. inflate creates the layout and hands its root to bind. bind finds each child
 * by id in the same order as the fields, then either returns the finished binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.viewbinding;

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
 * Views of fragment_login.xml: the e-mail step of sign-in.
 */
public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The input layout and the edit text inside it are separate fields, each found by its own id
     * from the root, so both ids must exist in the layout.
     */
    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final TextInputEditText emailInputText;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final MaterialButton supportButton;

    @NonNull
    public final MaterialButton contactButton;

    @NonNull
    public final MaterialButton demoButton;

    /**
     * Private, so instances come only from bind, after every view has been checked.
     */
    private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText emailInputText, @NonNull MaterialButton nextButton, @NonNull MaterialButton supportButton, @NonNull MaterialButton contactButton, @NonNull MaterialButton demoButton) {
        this.rootView = rootView;
        this.emailInputLayout = emailInputLayout;
        this.emailInputText = emailInputText;
        this.nextButton = nextButton;
        this.supportButton = supportButton;
        this.contactButton = contactButton;
        this.demoButton = demoButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it
     * without a check.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root rather than the parent.
        // Attaching is then done by hand so bind still receives the right view.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A null from any lookup breaks out to the throw below, leaving id equal to the failed id.
        // Checks run in the order emailInputLayout, emailInputText, nextButton, supportButton,
        // contactButton, demoButton, so only the first missing one is named.
        missingId: {
            id = R.id.emailInputLayout;
            TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }
            id = R.id.emailInputText;
            TextInputEditText emailInputText = ViewBindings.findChildViewById(rootView, id);
            if (emailInputText == null) {
                break missingId;
            }
            // R.id.nextButton is also used by the enter-phone layout. The lookup only searches
            // below this root, so the two do not clash.
            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.supportButton;
            MaterialButton supportButton = ViewBindings.findChildViewById(rootView, id);
            if (supportButton == null) {
                break missingId;
            }
            id = R.id.contactButton;
            MaterialButton contactButton = ViewBindings.findChildViewById(rootView, id);
            if (contactButton == null) {
                break missingId;
            }
            id = R.id.demoButton;
            MaterialButton demoButton = ViewBindings.findChildViewById(rootView, id);
            if (demoButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException even
            // though every child was found.
            return new FragmentLoginBinding((LinearLayout) rootView, emailInputLayout, emailInputText, nextButton, supportButton, contactButton, demoButton);
        }
        // Builds the exception message from the full resource name of the id that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
