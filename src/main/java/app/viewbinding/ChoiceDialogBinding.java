/*
 * Inflates the choice dialog layout and checks that its toolbar and list exist before handing back
 * a binding; otherwise it fails with the missing id's resource name. The static inflate method is
 * the only place here that searches the hierarchy; the constructor just stores what it receives.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrafen.krona.R;
import com.cyrafen.krona.ui.views.DeltaDialogToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * Direct layout:
 * dialog_choice.xml
 * <p>
 * Contains:
 * -LinearLayout root
 * -DeltaDialogToolbar with id choiceToolbar
 * -RecyclerView with id objectList
 */
public final class ChoiceDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final DeltaDialogToolbar choiceToolbar;

    @NonNull
    public final RecyclerView objectList;

    public ChoiceDialogBinding(@NonNull LinearLayout root, @NonNull DeltaDialogToolbar choiceToolbar, @NonNull RecyclerView objectList) {
        this.root = root;
        this.choiceToolbar = choiceToolbar;
        this.objectList = objectList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false the layout is inflated detached, so the
        // returned view is the layout's own root rather than a parent.
        View view = inflater.inflate(R.layout.dialog_choice, null, false);
        // id is updated before each lookup, so when the throw below runs it still holds the lookup
        // that failed; if the toolbar is found but objectList is not, the message names
        // objectList.
        int id = R.id.choiceToolbar;

        DeltaDialogToolbar choiceToolbar = ((DeltaDialogToolbar) ViewBindings.findChildViewById(view, id));
        if (choiceToolbar != null) {
            id = R.id.objectList;
            RecyclerView objectList = ((RecyclerView) ViewBindings.findChildViewById(view, id));

            if (objectList != null) {
                // The cast assumes the layout's root is a LinearLayout; any other root type throws
                // ClassCastException here.
                return new ChoiceDialogBinding((LinearLayout) view,
                        choiceToolbar, objectList);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
