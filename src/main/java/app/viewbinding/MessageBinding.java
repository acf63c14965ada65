/*
 * Binds item_message's ConstraintLayout root and its four child views. The only factory is
 * inflate, which inflates the layout and looks up the body, name, time and unread views in that
 * order. It returns the binding, or throws a NullPointerException naming the first missing id;
 * there is no separate bind or attach step.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrafen.krona.R;

/**
 * Views of item_message, one row of a chat page: sender, text, time and the unread dot. The root
 * ConstraintLayout is both the root and messageLayout.
 */
public final class MessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView bodyView;
    @NonNull
    public final ConstraintLayout messageLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    /**
     * Typed as plain View, so the lookup accepts whatever view type carries R.id.unreadView.
     */
    @NonNull
    public final View unreadView;

    public MessageBinding(@NonNull ConstraintLayout root, @NonNull TextView bodyView, @NonNull ConstraintLayout messageLayout,
                          @NonNull TextView nameView, @NonNull TextView timeView, @NonNull View unreadView) {
        this.root = root;
        this.bodyView = bodyView;
        this.messageLayout = messageLayout;
        this.nameView = nameView;
        this.timeView = timeView;
        this.unreadView = unreadView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * attachToRoot is false, so parent only supplies layout params.
     */
    @NonNull
    public static MessageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_message, parent, false);
        // id tracks the lookup in progress, so if nameView is missing the message reads the
        // resource name of R.id.nameView.
        int id = R.id.bodyView;
        TextView bodyView = ViewBindings.findChildViewById(view, id);
        if (bodyView != null) {
            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(view, id);
            if (nameView != null) {
                id = R.id.timeView;
                TextView timeView = ViewBindings.findChildViewById(view, id);
                if (timeView != null) {
                    id = R.id.unreadView;
                    View unreadView = ViewBindings.findChildViewById(view, id);
                    if (unreadView != null) {
                        // The cast throws ClassCastException if the inflated root is not a
                        // ConstraintLayout.
                        ConstraintLayout layout = (ConstraintLayout) view;
                        // The same layout fills both root and messageLayout, so the two fields
                        // refer to one object.
                        return new MessageBinding(layout, bodyView, layout, nameView, timeView, unreadView);
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns id into a readable resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
