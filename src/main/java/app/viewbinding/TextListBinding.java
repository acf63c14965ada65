/*
 * Holds a ConstraintLayout root with a TextView and a RecyclerView, each set once; getRoot returns
 * the layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TextListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView textView;

    @NonNull
    public final RecyclerView recyclerView;


    /**
     * The constructor does no lookup; it stores the caller's views, and their distinct types keep
     * argument order checked.
     */
    public TextListBinding(@NonNull ConstraintLayout root, @NonNull TextView textView, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
