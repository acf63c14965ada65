/*
 * Holds a LinearLayout root with a ProgressBar and a RecyclerView in final fields; getRoot returns
 * the layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProgressListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Here the progress bar precedes the list, opposite to ListProgressBinding; the differing
     * types make a mixed-up call a compile error.
     */
    public ProgressListBinding(@NonNull LinearLayout root, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
