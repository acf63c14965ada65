/*
 * Inflates a list layout into a FrameLayout root and binds its RecyclerView and a MaterialButton,
 * throwing with the resource name of the first id not found.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.cyrafen.krona.R;

import androidx.viewbinding.ViewBindings;

/**
 * Direct layout:
 * item_list.xml
 * Contains:
 * FrameLayout root
 * RecyclerView with id list
 * MaterialButton with id writeToUsButton
 */
public final class ListItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final MaterialButton writeToUsButton;

    public ListItemBinding(@NonNull FrameLayout root, @NonNull RecyclerView recyclerView, @NonNull MaterialButton writeToUsButton) {
        this.root = root;
        this.list = recyclerView;
        this.writeToUsButton = writeToUsButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the returned view
        // is the new FrameLayout, left for the caller to add.
        View view = inflater.inflate(R.layout.item_list, parent, false);
        // id tracks the lookup in progress: with list found but writeToUsButton absent, id holds
        // R.id.writeToUsButton when the throw runs.
        int id = R.id.list;
        RecyclerView recyclerView = ((RecyclerView) ViewBindings.findChildViewById(view, id));
        if (recyclerView != null) {
            // The root is cast only after the list is found; a root other than FrameLayout throws
            // ClassCastException instead of the NullPointerException below.
            FrameLayout parentLayout = (FrameLayout) view;
            id = R.id.writeToUsButton;
            MaterialButton writeToUsButton = ((MaterialButton) ViewBindings.findChildViewById(view, id));

            if (writeToUsButton != null) {
                return new ListItemBinding(parentLayout, recyclerView, writeToUsButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
