/*
 * Holds a LinearLayout root with a DeltaDialogToolbar and a TextView, stored once in final fields;
 * getRoot returns the layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyrafen.krona.ui.views.DeltaDialogToolbar;

public final class DialogToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textView;

    @NonNull
    public final DeltaDialogToolbar toolbar;


    /**
     * The toolbar comes before the text view in the parameter list, the reverse of the field
     * order, so callers must follow this signature.
     */
    public DialogToolbarBinding(@NonNull LinearLayout root, @NonNull DeltaDialogToolbar toolbar, @NonNull TextView textView) {
        this.root = root;
        this.toolbar = toolbar;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
