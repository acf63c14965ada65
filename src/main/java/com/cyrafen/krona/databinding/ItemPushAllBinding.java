/*
 * Binds item_push_all to its title text and its SwitchCompat toggle. inflate builds the tree, and
 * bind looks up the title and then the toggle. It returns a binding only if both exist; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of item_push_all.xml: the switch row for all devices at once.
 */
public final class ItemPushAllBinding implements ViewBinding {
    /**
     * Must be a LinearLayout, because bind casts its argument to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final SwitchCompat toggle;

    private ItemPushAllBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull SwitchCompat toggle) {
        this.rootView = rootView;
        this.title = title;
        this.toggle = toggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPushAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPushAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the root. addView below attaches the root only
        // when attachToParent is true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_push_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPushAllBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only if the title was found. id now names the toggle, so a null here reports
            // toggle.
            id = R.id.toggle;
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            return new ItemPushAllBinding((LinearLayout) rootView, title, toggle);
        }
        // Reached only through a break, with id set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
