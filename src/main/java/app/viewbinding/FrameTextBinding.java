/*
 * Pairs a FrameLayout root with a TextView kept in final fields; getRoot returns the frame, so
 * callers attach the whole layout and reach the text through textView.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView textView;
    public FrameTextBinding(@NonNull FrameLayout root, @NonNull ImageButton imageButton, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
