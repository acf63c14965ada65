/*
 * Holds a ConstraintLayout root together with an ImageButton and a TextView, all kept in final
 * fields set by the constructor; getRoot returns the layout, through which the whole hierarchy is
 * attached.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final TextView textView;

    public ImageButtonTextBinding(@NonNull ConstraintLayout root, @NonNull ImageButton extraButton, @NonNull ImageButton imageButton, @NonNull TextView textView) {
        this.root = root;
        this.imageButton = imageButton;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
