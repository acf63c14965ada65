/*
 * Holds the views of one item_priority row for the code that fills it, and returns the
 * LinearLayout root from getRoot. There is no inflate or bind here, so the constructor stores its
 * five arguments unchecked and the caller must pass non-null views taken from that row.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_priority; PriorityDialog.PriorityItemInflater looks them up and builds this
 * itself. The root is also the row's container.
 */
public final class PriorityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView chosenView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final View separator;

    public PriorityBinding(@NonNull LinearLayout rootView, @NonNull ImageView chosenView, @NonNull LinearLayout container,
                           @NonNull TextView valueView, @NonNull View separator) {
        this.rootView = rootView;
        this.chosenView = chosenView;
        this.container = container;
        this.valueView = valueView;
        this.separator = separator;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
