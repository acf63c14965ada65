/*
 * Maps the inflated layout_successful_change_password view tree onto typed fields: the FrameLayout
 * root, a LinearLayout within it and the close button. Both inflate overloads end in bind. bind
 * finds the two child views by id, throws naming the first one absent, and otherwise calls the
 * private constructor, so inflate and bind are the only ways to obtain an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of layout_successful_change_password.xml: the success note of the password reset.
 */
public final class SuccessfulChangePasswordBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout successfulChangePasswordLayout;

    @NonNull
    public final MaterialButton closeButton;

    private SuccessfulChangePasswordBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout successfulChangePasswordLayout, @NonNull MaterialButton closeButton) {
        this.rootView = rootView;
        this.successfulChangePasswordLayout = successfulChangePasswordLayout;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuccessfulChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuccessfulChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the FrameLayout root is returned and bound even when parent is
        // given; attaching happens only through the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_successful_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuccessfulChangePasswordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A missing view breaks out of this block with id still set to the one just searched. When
        // both views are absent, the shared throw below reports successfulChangePasswordLayout,
        // because it is checked first.
        missingId: {
            id = R.id.successfulChangePasswordLayout;
            LinearLayout successfulChangePasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (successfulChangePasswordLayout == null) {
                break missingId;
            }
            id = R.id.closeButton;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // The cast to FrameLayout throws ClassCastException if the root is another view class.
            return new SuccessfulChangePasswordBinding((FrameLayout) rootView, successfulChangePasswordLayout, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
