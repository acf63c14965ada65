/*
 * Holds a FrameLayout root with an ImageView, a TextView and a CircularProgressIndicator, each
 * stored once in a final field; getRoot returns the frame.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    /**
     * Each parameter has its own type, so argument order is checked by the compiler; nothing here
     * shows or hides the indicator.
     */
    public LoadingBinding(@NonNull FrameLayout root, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull CircularProgressIndicator progressIndicator) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
        this.progressIndicator = progressIndicator;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
