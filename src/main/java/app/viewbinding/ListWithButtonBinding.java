/*
 * Holds a ConstraintLayout root with a RecyclerView and an ImageButton, set once; getRoot returns
 * the layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListWithButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageButton button;

    /**
     * The button precedes the list in the parameters although the fields declare the list first;
     * the distinct types mean a swapped call fails to compile.
     */
    public ListWithButtonBinding(@NonNull ConstraintLayout root, @NonNull ImageButton button, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
