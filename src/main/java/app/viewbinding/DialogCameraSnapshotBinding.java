/*
 * Groups the snapshot dialog's views under a FrameLayout root: the image, a progress bar, the
 * toolbar, and the cancel and save buttons. The class has no inflate or bind method. Its creator
 * finds each view and passes it to the public constructor. getRoot returns the root typed as
 * FrameLayout, so callers need no cast.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyrafen.krona.ui.views.DeltaToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for dialog_camera_snapshot (built by CameraSnapshotDialog.createBinding): the snapshot
 * image with its progress bar, the toolbar and the cancel and save buttons.
 */
public final class DialogCameraSnapshotBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final ImageView snapshotImage;
    @NonNull
    public final DeltaToolbar toolbar;

    /**
     * References are stored unchecked, so the caller must pass views from the same inflated
     * dialog. The two buttons share a type, so swapping them would still compile.
     */
    public DialogCameraSnapshotBinding(@NonNull FrameLayout root, @NonNull MaterialButton cancelButton,
                                       @NonNull ProgressBar progressBar, @NonNull MaterialButton saveButton,
                                       @NonNull ImageView snapshotImage, @NonNull DeltaToolbar toolbar) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.snapshotImage = snapshotImage;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
