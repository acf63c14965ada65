/*
 * Exposes six TextViews of the camera settings dialog layout as typed fields under a LinearLayout
 * root. Both inflate overloads end in bind: the layout is inflated detached, added to parent on
 * request, then bound. bind checks the six labels in a nested chain from cancelView to
 * sleepModeView. It builds the binding only when all six are present, and otherwise throws a
 * NullPointerException that names the first id not found.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of dialog_camera_setting: the camera action rows of the settings bottom sheet.
 */
public final class SettingCameraBinding implements ViewBinding {
    /**
     * Public, so callers can read it directly as well as through getRoot.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView changeWiFiView;
    @NonNull
    public final TextView notificationsView;
    @NonNull
    public final TextView renameView;
    @NonNull
    public final TextView settingView;
    @NonNull
    public final TextView sleepModeView;

    public SettingCameraBinding(@NonNull LinearLayout root, @NonNull TextView cancelView, @NonNull TextView changeWiFiView, @NonNull TextView notificationsView, @NonNull TextView renameView, @NonNull TextView settingView, @NonNull TextView sleepModeView) {
        this.root = root;
        this.cancelView = cancelView;
        this.changeWiFiView = changeWiFiView;
        this.notificationsView = notificationsView;
        this.renameView = renameView;
        this.settingView = settingView;
        this.sleepModeView = sleepModeView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * unattached.
     */
    @NonNull
    public static SettingCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root itself; with attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_camera_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingCameraBinding bind(@NonNull View rootView) {
        // id is reassigned only after the previous view was found, so when control reaches the
        // throw it names the first missing view; e.g. a missing renameView after three found
        // labels reports R.id.renameView.
        int id = R.id.cancelView;
        TextView cancelView = ViewBindings.findChildViewById(rootView, id);
        if (cancelView != null) {
            id = R.id.changeWiFiView;
            TextView changeWiFiView = ViewBindings.findChildViewById(rootView, id);
            if (changeWiFiView != null) {
                id = R.id.notificationsView;
                TextView notificationsView = ViewBindings.findChildViewById(rootView, id);
                if (notificationsView != null) {
                    id = R.id.renameView;
                    TextView renameView = ViewBindings.findChildViewById(rootView, id);
                    if (renameView != null) {
                        id = R.id.settingView;
                        TextView settingView = ViewBindings.findChildViewById(rootView, id);
                        if (settingView != null) {
                            id = R.id.sleepModeView;
                            TextView sleepModeView = ViewBindings.findChildViewById(rootView, id);
                            if (sleepModeView != null) {
                                // The root is cast to LinearLayout only here, after all six labels
                                // were found; another root type throws ClassCastException.
                                return new SettingCameraBinding((LinearLayout) rootView, cancelView, changeWiFiView, notificationsView, renameView, settingView, sleepModeView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
