/*
 * Gives the push settings screen typed access to fragment_push: an all-devices row, its included
 * item, a progress bar and the per-device list. inflate builds the layout, and bind looks the
 * views up by id, turning the included item into an ItemPushAllBinding. bind then passes all four
 * to the private constructor; any absent id ends it with a NullPointerException naming that id.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of fragment_push.xml: push settings: one switch for all devices and one row per device.
 */
public final class FragmentPushBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * pushAllLayout and pushAll are looked up under separate ids, and bind needs both.
     */
    @NonNull
    public final LinearLayout pushAllLayout;

    /**
     * Nested binding built from the view under the pushAll id, giving typed access to the included
     * item's views.
     */
    @NonNull
    public final ItemPushAllBinding pushAll;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView pushList;

    private FragmentPushBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pushAllLayout, @NonNull ItemPushAllBinding pushAll, @NonNull ProgressBar progressBar, @NonNull RecyclerView pushList) {
        this.rootView = rootView;
        this.pushAllLayout = pushAllLayout;
        this.pushAll = pushAll;
        this.progressBar = progressBar;
        this.pushList = pushList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind gets the layout's own root; attaching is done by hand below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPushBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so a break leaves it on the missing view; with
        // pushAllLayout present and pushAll absent, the message names pushAll.
        missingId: {
            id = R.id.pushAllLayout;
            LinearLayout pushAllLayout = ViewBindings.findChildViewById(rootView, id);
            if (pushAllLayout == null) {
                break missingId;
            }
            id = R.id.pushAll;
            View pushAllView = ViewBindings.findChildViewById(rootView, id);
            if (pushAllView == null) {
                break missingId;
            }
            ItemPushAllBinding pushAll = ItemPushAllBinding.bind(pushAllView);
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.pushList;
            RecyclerView pushList = ViewBindings.findChildViewById(rootView, id);
            if (pushList == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new FragmentPushBinding((LinearLayout) rootView, pushAllLayout, pushAll, progressBar, pushList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
