/*
 * Holds typed references to the views of the fragment_enter_phone layout: a LinearLayout root, an
 * included toolbar wrapped in its own ViewToolbarBinding, the phone text and the change-number and
 * next buttons. inflate creates the layout and passes its root to bind. bind looks up the four
 * children in a fixed order and stops at the first one missing, throwing a NullPointerException
 * that names its id.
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
import com.cyrafen.krona.databinding.ViewToolbarBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_enter_phone.xml: the phone the code goes to.
 */
public final class FragmentEnterPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The included toolbar as a nested binding, so its inner views are reached through this object
     * rather than through the root.
     */
    @NonNull
    public final ViewToolbarBinding toolbarAddContract;

    @NonNull
    public final TextView phoneView;

    @NonNull
    public final MaterialButton changeNumberButton;

    @NonNull
    public final MaterialButton nextButton;

    private FragmentEnterPhoneBinding(@NonNull LinearLayout rootView, @NonNull ViewToolbarBinding toolbarAddContract, @NonNull TextView phoneView, @NonNull MaterialButton changeNumberButton, @NonNull MaterialButton nextButton) {
        this.rootView = rootView;
        this.toolbarAddContract = toolbarAddContract;
        this.phoneView = phoneView;
        this.changeNumberButton = changeNumberButton;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentEnterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the layout's own root view instead of the
        // parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.fragment_enter_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterPhoneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every failed lookup breaks out of this block with id still set to the missing view's id.
        // Only the return at the end of the block avoids the throw below.
        missingId: {
            id = R.id.toolbarAddContract;
            View toolbarAddContractView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarAddContractView == null) {
                break missingId;
            }
            // The nested toolbar binding is built straight after the toolbar view is found, before
            // phoneView and the buttons are checked. It therefore runs even when one of those
            // later lookups fails.
            ViewToolbarBinding binding_toolbarAddContract = ViewToolbarBinding.bind(toolbarAddContractView);
            id = R.id.phoneView;
            TextView phoneView = ViewBindings.findChildViewById(rootView, id);
            if (phoneView == null) {
                break missingId;
            }
            id = R.id.changeNumberButton;
            MaterialButton changeNumberButton = ViewBindings.findChildViewById(rootView, id);
            if (changeNumberButton == null) {
                break missingId;
            }
            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException despite
            // all children being present.
            return new FragmentEnterPhoneBinding((LinearLayout) rootView, binding_toolbarAddContract, phoneView, changeNumberButton, nextButton);
        }
        // Turns the numeric id left by the break into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
