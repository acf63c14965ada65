/*
 * Holds typed references to the views of the fragment_pin_code layout: a LinearLayout root, a
 * heading TextView, four PinView slots, an info TextView and a KeyboardView. inflate creates the
 * layout and passes its root to bind. bind looks up all seven children in a fixed order and
 * returns the binding only if every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id.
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
import com.cyrafen.krona.ui.views.KeyboardView;
import com.cyrafen.krona.ui.views.PinView;

/**
 * Views of fragment_pin_code.xml: creating the PIN.
 */
public final class FragmentPinCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Despite its name, this field is a TextView, not one of the PinView slots below.
     */
    @NonNull
    public final TextView pinView;

    /**
     * The four PinView fields are each bound to their own numbered id. Their order here follows
     * only those ids, not anything computed.
     */
    @NonNull
    public final PinView pinInput1;

    @NonNull
    public final PinView pinInput2;

    @NonNull
    public final PinView pinInput3;

    @NonNull
    public final PinView pinInput4;

    /**
     * A second TextView, separate from pinView and found under its own id.
     */
    @NonNull
    public final TextView pinInfo;

    /**
     * The custom keyboard view, found by id like the others. It is stored only as a reference
     * here.
     */
    @NonNull
    public final KeyboardView pinKeyboardView;

    private FragmentPinCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView pinView, @NonNull PinView pinInput1, @NonNull PinView pinInput2, @NonNull PinView pinInput3, @NonNull PinView pinInput4, @NonNull TextView pinInfo, @NonNull KeyboardView pinKeyboardView) {
        this.rootView = rootView;
        this.pinView = pinView;
        this.pinInput1 = pinInput1;
        this.pinInput2 = pinInput2;
        this.pinInput3 = pinInput3;
        this.pinInput4 = pinInput4;
        this.pinInfo = pinInfo;
        this.pinKeyboardView = pinKeyboardView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the layout's own root view rather than the
        // parent, which is the view bind requires.
        View root = inflater.inflate(R.layout.fragment_pin_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPinCodeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup breaks here with id still naming that view. The order is pinView, the
        // four inputs from 1 to 4, pinInfo, then pinKeyboardView. If pinInput3 and pinInfo were
        // both absent, only pinInput3 would be reported.
        missingId: {
            id = R.id.pinView;
            TextView pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }
            id = R.id.pinInput1;
            PinView pinInput1 = ViewBindings.findChildViewById(rootView, id);
            if (pinInput1 == null) {
                break missingId;
            }
            id = R.id.pinInput2;
            PinView pinInput2 = ViewBindings.findChildViewById(rootView, id);
            if (pinInput2 == null) {
                break missingId;
            }
            id = R.id.pinInput3;
            PinView pinInput3 = ViewBindings.findChildViewById(rootView, id);
            if (pinInput3 == null) {
                break missingId;
            }
            id = R.id.pinInput4;
            PinView pinInput4 = ViewBindings.findChildViewById(rootView, id);
            if (pinInput4 == null) {
                break missingId;
            }
            id = R.id.pinInfo;
            TextView pinInfo = ViewBindings.findChildViewById(rootView, id);
            if (pinInfo == null) {
                break missingId;
            }
            id = R.id.pinKeyboardView;
            KeyboardView pinKeyboardView = ViewBindings.findChildViewById(rootView, id);
            if (pinKeyboardView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException after all
            // the lookups have passed.
            return new FragmentPinCodeBinding((LinearLayout) rootView, pinView, pinInput1, pinInput2, pinInput3, pinInput4, pinInfo, pinKeyboardView);
        }
        // Turns the failed id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
