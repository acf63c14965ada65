/*
 * Binds one document row of item_document under a LinearLayout root. It holds a type heading and a
 * nested docLayout with an icon, a name and an info text. The three inflate overloads all lead to
 * the three-argument one, which inflates without attaching and passes the root to bind. bind looks
 * up the five children in order and throws on the first missing one. The constructor is private,
 * so inflate and bind are the only ways in.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of item_document.xml: a section title over one document row (icon, name, type and size).
 */
public final class DocumentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView typeView;
    @NonNull
    public final LinearLayout docLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView infoView;

    private DocumentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView typeView, @NonNull LinearLayout docLayout, @NonNull ImageView iconView, @NonNull TextView nameView, @NonNull TextView infoView) {
        this.rootView = rootView;
        this.typeView = typeView;
        this.docLayout = docLayout;
        this.iconView = iconView;
        this.nameView = nameView;
        this.infoView = infoView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** For adapters: the parent only supplies layout params, the caller attaches the root. */
    @NonNull
    public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the return value is the inflated root. If the parent were returned
        // instead, bind would search the parent and try to cast it.
        View root = inflater.inflate(R.layout.item_document, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DocumentItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order: typeView, docLayout, iconView, nameView, infoView. The first
        // missing one ends the method with its resource name in the message.
        id = R.id.typeView;
        TextView typeView = ViewBindings.findChildViewById(rootView, id);
        if (typeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.docLayout;
        // docLayout is found like any other child. The icon, name and info views are searched from
        // rootView's subtree, so they are found whether or not they sit inside docLayout.
        LinearLayout docLayout = ViewBindings.findChildViewById(rootView, id);
        if (docLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iconView;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.nameView;
        TextView nameView = ViewBindings.findChildViewById(rootView, id);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.infoView;
        TextView infoView = ViewBindings.findChildViewById(rootView, id);
        if (infoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires item_document's root element to be a LinearLayout, otherwise
        // ClassCastException.
        return new DocumentItemBinding((LinearLayout) rootView, typeView, docLayout, iconView, nameView, infoView);
    }
}
