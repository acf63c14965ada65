/*
 * Groups the FrameLayout root of the alarm button layout with its four child views, all passed in
 * through the public constructor. There is no inflate or bind here, so whoever creates it must
 * already have found every view.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for view_alarm_button (DeltaAlarmButton's content). container is the root layout
 * itself, faded while the button is held.
 */
public final class AlarmButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView activateAlarmView;
    @NonNull
    public final ImageView alarmButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView timeView;

    /**
     * Stores the views as given; nothing here looks them up or checks them beyond the NonNull
     * annotations.
     */
    public AlarmButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView activateAlarmView, @NonNull ImageView alarmButton, @NonNull FrameLayout container, @NonNull TextView timeView) {
        this.rootView = rootView;
        this.activateAlarmView = activateAlarmView;
        this.alarmButton = alarmButton;
        this.container = container;
        this.timeView = timeView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        // Returns the FrameLayout passed as rootView.
        return rootView;
    }
}
