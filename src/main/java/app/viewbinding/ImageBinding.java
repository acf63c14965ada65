package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout root holding a single ImageView.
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
}
