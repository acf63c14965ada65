/*
 * Holds the typed views of the trusted-person form so a screen can reach the toolbar, the input
 * fields and saveButton without repeated lookups. inflate inflates the form layout detached,
 * optionally attaches it to parent, and hands the root to bind. bind resolves eleven views by id
 * inside one labeled block, and any null breaks out to a single throw that names the id last
 * tried. The constructor is private, so every instance comes from bind with all eleven views found
 * under one root.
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
import com.cyrafen.krona.ui.views.DeltaToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_action_with_person, the form that adds or edits a trusted person: toolbar, name, phone,
 * mobile phone, email and priority fields, and the save button.
 */
public final class PersonFormBinding implements ViewBinding {
    /**
     * Kept private and exposed by getRoot; unlike the other views it is not looked up but cast
     * from the root passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final DeltaToolbar trustPersonToolbar;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputEditText nameInputText;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final TextInputEditText phoneInputText;
    @NonNull
    public final TextInputLayout mobilePhoneLayout;
    @NonNull
    public final TextInputEditText mobilePhoneInputText;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText emailInputText;
    /**
     * Unlike name, phone, mobile phone and email, the priority input comes without a
     * TextInputLayout field alongside it.
     */
    @NonNull
    public final TextInputEditText priorityInputText;
    @NonNull
    public final MaterialButton saveButton;

    /**
     * Private, so instances exist only through bind, which supplies views found under a single
     * root.
     */
    private PersonFormBinding(@NonNull LinearLayout rootView, @NonNull DeltaToolbar trustPersonToolbar, @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText nameInputText, @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText phoneInputText, @NonNull TextInputLayout mobilePhoneLayout, @NonNull TextInputEditText mobilePhoneInputText, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailInputText, @NonNull TextInputEditText priorityInputText, @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.trustPersonToolbar = trustPersonToolbar;
        this.nameLayout = nameLayout;
        this.nameInputText = nameInputText;
        this.phoneLayout = phoneLayout;
        this.phoneInputText = phoneInputText;
        this.mobilePhoneLayout = mobilePhoneLayout;
        this.mobilePhoneInputText = mobilePhoneInputText;
        this.emailLayout = emailLayout;
        this.emailInputText = emailInputText;
        this.priorityInputText = priorityInputText;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a container and is never
     * attached.
     */
    @NonNull
    public static PersonFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the form root is returned and bound; attachToParent true needs a
        // non-null parent or addView throws.
        View root = inflater.inflate(R.layout.fragment_action_with_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonFormBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any failed lookup breaks out of this block, skipping the constructor call, and falls to
        // the throw below with id still set to the missing view; for instance, a missing
        // emailLayout leaves id at R.id.emailLayout while the seven views before it were already
        // found.
        missingId: {
            id = R.id.trustPersonToolbar;
            DeltaToolbar trustPersonToolbar = ViewBindings.findChildViewById(rootView, id);
            if (trustPersonToolbar == null) {
                break missingId;
            }

            id = R.id.nameLayout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.nameInputText;
            TextInputEditText nameInputText = ViewBindings.findChildViewById(rootView, id);
            if (nameInputText == null) {
                break missingId;
            }

            id = R.id.phoneLayout;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.phoneInputText;
            TextInputEditText phoneInputText = ViewBindings.findChildViewById(rootView, id);
            if (phoneInputText == null) {
                break missingId;
            }

            id = R.id.mobilePhoneLayout;
            TextInputLayout mobilePhoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (mobilePhoneLayout == null) {
                break missingId;
            }

            id = R.id.mobilePhoneInputText;
            TextInputEditText mobilePhoneInputText = ViewBindings.findChildViewById(rootView, id);
            if (mobilePhoneInputText == null) {
                break missingId;
            }

            id = R.id.emailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.emailInputText;
            TextInputEditText emailInputText = ViewBindings.findChildViewById(rootView, id);
            if (emailInputText == null) {
                break missingId;
            }

            id = R.id.priorityInputText;
            TextInputEditText priorityInputText = ViewBindings.findChildViewById(rootView, id);
            if (priorityInputText == null) {
                break missingId;
            }

            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned views; the root cast throws
            // ClassCastException if the form root is not a LinearLayout.
            return new PersonFormBinding((LinearLayout) rootView, trustPersonToolbar, nameLayout, nameInputText, phoneLayout, phoneInputText, mobilePhoneLayout, mobilePhoneInputText, emailLayout, emailInputText, priorityInputText, saveButton);
        }
        // getResourceName gives the id's full package:type/entry name, so the message identifies
        // the view even though only the integer id was tracked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
