/*
 * Holds a LinearLayoutCompat root with a TextView and a RecyclerView in final fields; getRoot
 * returns the compat layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TextListPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final TextView textView;

    @NonNull
    public final RecyclerView recyclerView;


    /**
     * Arguments are stored as given; the root type is LinearLayoutCompat, so a plain LinearLayout
     * cannot be passed.
     */
    public TextListPanelBinding(@NonNull LinearLayoutCompat root, @NonNull TextView textView, @NonNull RecyclerView recyclerView) {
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
