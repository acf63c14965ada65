/*
 * Binds one camera event row: a ConstraintLayout root holding a date header, the event date, its
 * description and a delete button. inflate creates the row, attaches it to the parent only when
 * asked, and always ends in bind. bind looks up the four children in order and throws a
 * NullPointerException with the resource name of the first one that is missing.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of item_event_notifications: one camera event row with its delete button.
 */
public final class CameraEventBinding implements ViewBinding {
    /**
     * The row's own layout, returned by getRoot. It is the view that was passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView dateHeader;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final ImageButton deleteEvent;
    @NonNull
    public final TextView eventDescriptionView;

    public CameraEventBinding(@NonNull ConstraintLayout root, @NonNull TextView dateHeader, @NonNull TextView dateView, @NonNull ImageButton deleteEvent, @NonNull TextView eventDescriptionView) {
        this.root = root;
        this.dateHeader = dateHeader;
        this.dateView = dateView;
        this.deleteEvent = deleteEvent;
        this.eventDescriptionView = eventDescriptionView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CameraEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the row's root, not the parent, is what bind
        // receives; addView attaches it afterwards when asked.
        View root = inflater.inflate(R.layout.item_event_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraEventBinding bind(@NonNull View rootView) {
        // Each step sets id before searching. For example, if deleteEvent is absent, id still
        // holds R.id.deleteEvent when the chain ends, and that is the name the error reports.
        int id = R.id.dateHeader;
        TextView dateHeader = ViewBindings.findChildViewById(rootView, id);
        if (dateHeader != null) {
            id = R.id.dateView;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView != null) {
                id = R.id.deleteEvent;
                ImageButton deleteEvent = ViewBindings.findChildViewById(rootView, id);
                if (deleteEvent != null) {
                    id = R.id.eventDescriptionView;
                    TextView eventDescriptionView = ViewBindings.findChildViewById(rootView, id);
                    if (eventDescriptionView != null) {
                        // Reached only when all four lookups succeeded; the cast requires the
                        // row's root to be a ConstraintLayout.
                        return new CameraEventBinding((ConstraintLayout) rootView, dateHeader, dateView, deleteEvent, eventDescriptionView);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
