/*
 * Holds a LinearLayout root with a RecyclerView and a DeltaToolbar in final fields set once;
 * getRoot returns the layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrafen.krona.ui.views.DeltaToolbar;

public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DeltaToolbar toolbar;

    /**
     * The list comes before the toolbar in the parameters; the differing types let the compiler
     * catch a swapped call.
     */
    public ToolbarListBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView, @NonNull DeltaToolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
