/*
 * Holds the views of a region list item: a container with name and phone texts, inside a
 * FrameLayout root. inflate builds the layout and passes its root to bind. bind checks each child
 * in order and throws a NullPointerException naming the first id it cannot find.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of item_region: container, nameView, phoneView.
 */
public final class ItemRegionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView phoneView;

    /**
     * Private, so instances come only from bind, which has already checked every view.
     */
    private ItemRegionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull TextView nameView, @NonNull TextView phoneView) {
        this.rootView = rootView;
        this.container = container;
        this.nameView = nameView;
        this.phoneView = phoneView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is attached by the addView below, and
        // only when asked.
        View root = inflater.inflate(R.layout.item_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRegionBinding bind(@NonNull View rootView) {
        int id;
        // container is looked up by id like the texts, so it is a child of the root, not the root
        // itself.
        id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.nameView;
        TextView nameView = ViewBindings.findChildViewById(rootView, id);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.phoneView;
        TextView phoneView = ViewBindings.findChildViewById(rootView, id);
        if (phoneView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root that is not a FrameLayout fails this cast with ClassCastException, after all
        // lookups have succeeded.
        return new ItemRegionBinding((FrameLayout) rootView, container, nameView, phoneView);
    }
}
