/*
 * Inflates one choice row and binds its image and text views, failing with a NullPointerException
 * naming the absent id if either is missing. The same ConstraintLayout serves as both root and
 * container, so those two fields point to one object.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrafen.krona.R;

import androidx.viewbinding.ViewBindings;

/**
 * Direct layout:
 * item_choice.xml
 * <p>
 * Contains:
 * -ConstraintLayout root, also exposed as container
 * -TextView with id textView
 * -ImageView with id choiceView
 */
public final class ChoiceItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView textView;

    public ChoiceItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView, @NonNull ConstraintLayout container, @NonNull TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.container = container;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params for the
        // parent's type without adding the row, which leaves adding it to whoever holds the
        // returned binding.
        View view = inflater.inflate(R.layout.item_choice, parent, false);
        // The image is looked up by id choiceView but lands in the imageView field.
        int id = R.id.choiceView;
        ImageView imageView = ((ImageView) ViewBindings.findChildViewById(view, id));

        if (imageView != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);

            if (textView != null) {
                // layout is passed twice, so container and root are the same view and a change
                // made through either shows in both.
                return new ChoiceItemBinding(layout, imageView, layout, textView);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
