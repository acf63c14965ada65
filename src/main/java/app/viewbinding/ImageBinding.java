/*
 * Inflates or binds a layout whose LinearLayout root holds one ImageView, and fails with the id's
 * resource name when that image is absent. inflate delegates to bind, so both paths apply the same
 * check.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;

/**
 * LinearLayout root holding a single ImageView (layout item_on_boarding).
 */
public final class ImageBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView imageView;
    public ImageBinding(@NonNull LinearLayout root, @NonNull ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new view itself rather than
        // the parent, so bind always receives the inflated root; it is added to the parent
        // separately only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageBinding bind(@NonNull View rootView) {
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageView)));
        }
        // The cast requires the root to be a LinearLayout; a bound view of another type throws
        // ClassCastException.
        return new ImageBinding((LinearLayout) rootView, imageView);
    }
}
