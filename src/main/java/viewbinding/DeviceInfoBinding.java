/*
 * Holds the views of the device-info dialog layout, found once by id so callers reach them as
 * fields. inflate builds the layout and passes its root to bind. bind also works on a root
 * inflated elsewhere: it looks up each required child in turn and throws a NullPointerException
 * naming the first id it cannot find. The root must be a LinearLayout, because bind casts it at
 * the end.
 */
package viewbinding;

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
import com.cyrafen.krona.ui.views.DeltaDialogToolbar;

/**
 * Views of dialog_device_info: toolbar (id deviceInfoToolbar), deviceTitleView, imageInfoView, infoView.
 */
public final class DeviceInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final DeltaDialogToolbar toolbar;
    @NonNull
    public final TextView deviceTitleView;
    @NonNull
    public final ImageView imageInfoView;
    @NonNull
    public final TextView infoView;

    /**
     * Public, so a binding can also be built from views found some other way, without the checks
     * that bind makes.
     */
    public DeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull DeltaDialogToolbar toolbar, @NonNull TextView deviceTitleView, @NonNull ImageView imageInfoView, @NonNull TextView infoView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.deviceTitleView = deviceTitleView;
        this.imageInfoView = imageInfoView;
        this.infoView = infoView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can make layout params for the root. Attaching
        // happens only in the addView below, before bind runs.
        View root = inflater.inflate(R.layout.dialog_device_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceInfoBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here before searching, so the message that follows names the
        // view that was missing.
        int id;
        id = R.id.deviceInfoToolbar;
        DeltaDialogToolbar deviceInfoToolbar = ViewBindings.findChildViewById(rootView, id);
        if (deviceInfoToolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.deviceTitleView;
        TextView deviceTitleView = ViewBindings.findChildViewById(rootView, id);
        if (deviceTitleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.imageInfoView;
        ImageView imageInfoView = ViewBindings.findChildViewById(rootView, id);
        if (imageInfoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.infoView;
        TextView infoView = ViewBindings.findChildViewById(rootView, id);
        if (infoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root that is not a LinearLayout fails this cast with ClassCastException, even after
        // every lookup has succeeded.
        return new DeviceInfoBinding((LinearLayout) rootView, deviceInfoToolbar, deviceTitleView, imageInfoView, infoView);
    }
}
