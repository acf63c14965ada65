/*
 * Holds typed references to the views of the local time zone dialog. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up the toolbar and the list by ID
 * and builds the binding, and getRoot returns that root for the caller to place on screen.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;
import com.cyrafen.krona.ui.views.DeltaDialogToolbar;

/**
 * Views of dialog_local_time.xml: the local time zone choice.
 */
public final class DialogLocalTimeBinding implements ViewBinding {
    /**
     * Root view given to bind. bind casts it to LinearLayout, so a layout with another root type
     * fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DeltaDialogToolbar localTimeToolbar;

    @NonNull
    public final RecyclerView localTimeList;

    private DialogLocalTimeBinding(@NonNull LinearLayout rootView, @NonNull DeltaDialogToolbar localTimeToolbar, @NonNull RecyclerView localTimeList) {
        this.rootView = rootView;
        this.localTimeToolbar = localTimeToolbar;
        this.localTimeList = localTimeList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLocalTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLocalTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // without adding it. The addView below does the adding, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_local_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLocalTimeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the ID being looked up, so breaking out of this block leaves it at the
        // first missing view. For example, a found toolbar but no list ends here with id equal to
        // R.id.localTimeList.
        missingId: {
            id = R.id.localTimeToolbar;
            DeltaDialogToolbar localTimeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (localTimeToolbar == null) {
                break missingId;
            }
            id = R.id.localTimeList;
            RecyclerView localTimeList = ViewBindings.findChildViewById(rootView, id);
            if (localTimeList == null) {
                break missingId;
            }

            return new DialogLocalTimeBinding((LinearLayout) rootView, localTimeToolbar, localTimeList);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry, so the
        // message ends in id/localTimeToolbar or id/localTimeList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
