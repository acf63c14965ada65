/*
 * Groups the six views of one item_camera row that a caller has already found, under the
 * FrameLayout returned by getRoot.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

/**
 * Binding for item_camera (built by dorvotix.CameraItemBindingFactory): name, menu button,
 * preview, status chip and connection type chip.
 */
public final class ItemCameraBinding implements ViewBinding {

    /**
     * Public as well as returned by getRoot, so callers can reach the FrameLayout either way.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView popupCameraView;
    @NonNull
    public final ImageView previewCamera;
    @NonNull
    public final Chip statusChip;
    @NonNull
    public final Chip networkTypeView;

    /**
     * No lookup or null test happens here, so each field is exactly the reference passed in.
     */
    public ItemCameraBinding(@NonNull FrameLayout root, @NonNull TextView nameView, @NonNull ImageView popupCameraView,
                             @NonNull ImageView previewCamera, @NonNull Chip statusChip, @NonNull Chip networkTypeView) {
        this.root = root;
        this.nameView = nameView;
        this.popupCameraView = popupCameraView;
        this.previewCamera = previewCamera;
        this.statusChip = statusChip;
        this.networkTypeView = networkTypeView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
