/*
 * Gives the fragment_event_notifications screen typed fields for eventNotificationsList and
 * progressBar, under a LinearLayout root that is public and also returned by getRoot. inflate
 * inflates the layout, attaches it when asked and passes it to bind. bind finds
 * eventNotificationsList first and progressBar second and constructs the binding only when both
 * exist; otherwise it throws a NullPointerException naming the missing ID.
 */
package com.cyrafen.krona.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of fragment_event_notifications: the camera event list and the progress bar.
 */
public final class FragmentEventNotificationsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView eventNotificationsList;
    @NonNull
    public final ProgressBar progressBar;

    private FragmentEventNotificationsBinding(@NonNull LinearLayout root, @NonNull RecyclerView eventNotificationsList, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.eventNotificationsList = eventNotificationsList;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentEventNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for no parent and no attaching; the returned root has no LayoutParams taken
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEventNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_event_notifications, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; the inflater itself never attaches, since attachToRoot is
            // false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEventNotificationsBinding bind(@NonNull View rootView) {
        // With eventNotificationsList missing, id keeps its first value and progressBar is never
        // looked up, so the message names eventNotificationsList.
        int id = R.id.eventNotificationsList;
        RecyclerView eventNotificationsList = ViewBindings.findChildViewById(rootView, id);
        if (eventNotificationsList != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                return new FragmentEventNotificationsBinding((LinearLayout) rootView, eventNotificationsList, progressBar);
            }
        }
        // The message reads as Missing required view with ID: followed by a name of the form
        // package:id/progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
