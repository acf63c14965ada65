/*
 * Binds the name and date labels of one signal row under a ConstraintLayout root. inflate inflates
 * item_signal detached, attaches it on request and calls bind. bind looks up nameView and then
 * dateView inside a labeled block, where a null breaks out to one throw naming the id last tried.
 * The constructor is private, so bind is the only way to obtain an instance.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of item_signal: one received test signal.
 */
public final class SignalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView dateView;

    private SignalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameView, @NonNull TextView dateView) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.dateView = dateView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only this overload exists; attachToParent true requires a non-null parent, or addView throws
     * a NullPointerException.
     */
    @NonNull
    public static SignalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_signal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignalBinding bind(@NonNull View rootView) {
        int id;
        // For example, if nameView is found but dateView is not, the break leaves id at
        // R.id.dateView, the constructor is skipped, and the message names that view.
        missingId: {
            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.dateView;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }
            return new SignalBinding((ConstraintLayout) rootView, nameView, dateView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
