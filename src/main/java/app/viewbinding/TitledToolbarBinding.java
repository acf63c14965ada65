/*
 * Holds a LinearLayout root with a TextView and a DeltaToolbar in final fields; getRoot returns
 * the layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyrafen.krona.ui.views.DeltaToolbar;

public final class TitledToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textView;

    @NonNull
    public final DeltaToolbar toolbar;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The text view comes before the toolbar, matching the field order; each value is stored as
     * passed.
     */
    public TitledToolbarBinding(@NonNull LinearLayout root, @NonNull TextView textView, @NonNull DeltaToolbar toolbar) {
        this.root = root;
        this.textView = textView;
        this.toolbar = toolbar;
    }

}
