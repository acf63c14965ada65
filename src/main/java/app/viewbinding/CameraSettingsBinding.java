/*
 * Binds the camera settings screen: a LinearLayout root with five switches, a sensitivity text
 * field, night vision and tariff rows, and a progress bar. inflate creates the layout, adds it to
 * the parent only when attachToParent is set, and passes the root to bind. bind searches for the
 * nine children one after another and builds the binding only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrafen.krona.R;

/**
 * Views of fragment_camera_settings: the camera setting switches, sound sensitivity, night vision and tariff rows.
 */
public final class CameraSettingsBinding implements ViewBinding {
    /**
     * The screen's root layout, returned by getRoot; bind takes it from the view it is given and
     * casts it to LinearLayout.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final SwitchCompat coroutineSwitch;
    @NonNull
    public final SwitchCompat microphoneSwitch;
    @NonNull
    public final SwitchCompat motionDetectorSwitch;
    @NonNull
    public final TextView nightVisionView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final EditText sensitivityEditText;
    @NonNull
    public final SwitchCompat soundDetectionSwitch;
    @NonNull
    public final TextView tariffView;
    @NonNull
    public final SwitchCompat upsideDownSwitch;

    /**
     * The constructor is private, so instances come only through bind, which has already checked
     * every view for null.
     */
    private CameraSettingsBinding(@NonNull LinearLayout root, @NonNull SwitchCompat coroutineSwitch, @NonNull SwitchCompat microphoneSwitch, @NonNull SwitchCompat motionDetectorSwitch, @NonNull TextView nightVisionView, @NonNull ProgressBar progressBar, @NonNull EditText sensitivityEditText, @NonNull SwitchCompat soundDetectionSwitch, @NonNull TextView tariffView, @NonNull SwitchCompat upsideDownSwitch) {
        this.root = root;
        this.coroutineSwitch = coroutineSwitch;
        this.microphoneSwitch = microphoneSwitch;
        this.motionDetectorSwitch = motionDetectorSwitch;
        this.nightVisionView = nightVisionView;
        this.progressBar = progressBar;
        this.sensitivityEditText = sensitivityEditText;
        this.soundDetectionSwitch = soundDetectionSwitch;
        this.tariffView = tariffView;
        this.upsideDownSwitch = upsideDownSwitch;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CameraSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view the settings layout itself; when
        // attachToParent is true, the addView below does the attaching, so bind never receives the
        // parent.
        View root = inflater.inflate(R.layout.fragment_camera_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraSettingsBinding bind(@NonNull View rootView) {
        // Lookups run in the alphabetical order of the ids. The first missing view ends the chain,
        // so the views after it are never searched.
        int id = R.id.coroutineSwitch;
        SwitchCompat coroutineSwitch = ViewBindings.findChildViewById(rootView, id);
        if (coroutineSwitch != null) {
            id = R.id.microphoneSwitch;
            SwitchCompat microphoneSwitch = ViewBindings.findChildViewById(rootView, id);
            if (microphoneSwitch != null) {
                id = R.id.motionDetectorSwitch;
                SwitchCompat motionDetectorSwitch = ViewBindings.findChildViewById(rootView, id);
                if (motionDetectorSwitch != null) {
                    id = R.id.nightVisionView;
                    TextView nightVisionView = ViewBindings.findChildViewById(rootView, id);
                    if (nightVisionView != null) {
                        // The progress bar is required like the rest; a layout without it fails
                        // binding even though every other child is present.
                        id = R.id.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.sensitivityEditText;
                            EditText sensitivityEditText = ViewBindings.findChildViewById(rootView, id);
                            if (sensitivityEditText != null) {
                                id = R.id.soundDetectionSwitch;
                                SwitchCompat soundDetectionSwitch = ViewBindings.findChildViewById(rootView, id);
                                if (soundDetectionSwitch != null) {
                                    id = R.id.tariffView;
                                    TextView tariffView = ViewBindings.findChildViewById(rootView, id);
                                    if (tariffView != null) {
                                        id = R.id.upsideDownSwitch;
                                        SwitchCompat upsideDownSwitch = ViewBindings.findChildViewById(rootView, id);
                                        if (upsideDownSwitch != null) {
                                            // Reached only after all nine lookups succeed; the
                                            // cast means a root that is not a LinearLayout fails
                                            // with a ClassCastException rather than the
                                            // missing-view error.
                                            return new CameraSettingsBinding((LinearLayout) rootView, coroutineSwitch, microphoneSwitch, motionDetectorSwitch, nightVisionView, progressBar, sensitivityEditText, soundDetectionSwitch, tariffView, upsideDownSwitch);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if soundDetectionSwitch is absent, the first six lookups succeed, the seventh
        // returns null, id is left at R.id.soundDetectionSwitch, and the thrown message ends with
        // that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
