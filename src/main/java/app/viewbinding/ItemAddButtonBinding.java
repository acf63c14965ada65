/*
 * Wraps item_add_button's FrameLayout root and its one MaterialButton. The inflate overloads
 * inflate the layout and pass the root to bind, which looks up the button by id. bind builds the
 * binding, or throws a NullPointerException naming R.id.addButton when the button is absent.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of item_add_button.xml that the code uses.
 */
public final class ItemAddButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final MaterialButton addButton;

    private ItemAddButtonBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton addButton) {
        this.rootView = rootView;
        this.addButton = addButton;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the item's root, not parent. When
        // attachToParent is true the root is added by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_add_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.addButton;
            MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            // The cast throws ClassCastException when rootView is not a FrameLayout.
            return new ItemAddButtonBinding((FrameLayout) rootView, addButton);
        }
        // Reached only through the break, so id here is always R.id.addButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
