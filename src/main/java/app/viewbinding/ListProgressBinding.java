/*
 * Holds a LinearLayout root with a RecyclerView and a ProgressBar in final fields; getRoot returns
 * the layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListProgressBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The two views have different types, so passing them in the wrong order fails to compile
     * rather than mixing up fields.
     */
    public ListProgressBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
