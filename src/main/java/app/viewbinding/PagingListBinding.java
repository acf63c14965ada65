/*
 * Holds a LinearLayout root with a PagingRecyclerView and a ProgressBar, all final and set once;
 * getRoot returns the layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyrafen.krona.ui.views.paging.PagingRecyclerView;

public final class PagingListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final PagingRecyclerView pagingRecyclerView;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Each argument is stored as given; the constructor does not search the root for these views.
     */
    public PagingListBinding(@NonNull LinearLayout root, @NonNull PagingRecyclerView pagingRecyclerView, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.pagingRecyclerView = pagingRecyclerView;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
