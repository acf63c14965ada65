/*
 * Gives list code typed access to a reason row's check icon and title text. inflate inflates
 * item_reason detached, attaches it on request and then calls bind, which looks up the two
 * children by id and throws a NullPointerException naming the first one missing. The row root is
 * cast once and fills both rootView and container, so bindings made by bind hold the same
 * ConstraintLayout in both fields.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of item_reason: the row (root, also container) with the reason's title and check mark.
 */
public final class ReasonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView iconChoiceView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView reasonView;

    public ReasonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconChoiceView, @NonNull ConstraintLayout container, @NonNull TextView reasonView) {
        this.rootView = rootView;
        this.iconChoiceView = iconChoiceView;
        this.container = container;
        this.reasonView = reasonView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, no layout params come from a container and the row is not attached.
     */
    @NonNull
    public static ReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent makes addView throw; false returns the unattached
        // row for bind.
        View root = inflater.inflate(R.layout.item_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReasonBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.iconChoiceView;
        ImageView iconChoiceView = ViewBindings.findChildViewById(rootView, id);
        if (iconChoiceView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.reasonView;
        TextView reasonView = ViewBindings.findChildViewById(rootView, id);
        if (reasonView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // rootView is passed twice, for the root and for container; a root that is not a
        // ConstraintLayout throws ClassCastException here after both lookups succeeded.
        return new ReasonBinding((ConstraintLayout) rootView, iconChoiceView, (ConstraintLayout) rootView, reasonView);
    }
}
