/*
 * Shows a camera snapshot in a dialog with a toolbar, cancel and save buttons and a progress bar,
 * using a view binding this class builds by hand. createBinding inflates the layout and finds each
 * child view by id, and initView then connects the toolbar, the buttons and the snapshot observer.
 * Each handler is given this dialog. The snapshot comes through the view model's LiveData and goes
 * to SnapshotLoadedHandler together with the binding, so that handler decides how a loaded image
 * is shown.
 */
package com.cyrafen.krona.ui.dialogs.cameraSnapshot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.views.DeltaToolbar
import ui.base.BindingDialogFragment
import app.viewbinding.DialogCameraSnapshotBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import camera.snapshot.viewmodel.CameraSnapshotViewModel
import camera.snapshot.viewmodel.DismissDialogAction
import camera.snapshot.viewmodel.DismissOnClickListener
import camera.snapshot.viewmodel.SaveToGalleryClickListener
import camera.snapshot.viewmodel.ShareSnapshotAction
import camera.snapshot.viewmodel.SnapshotLoadedHandler
import util.observeChanges
import util.setOnDebouncedClick

class CameraSnapshotDialog : BindingDialogFragment<DialogCameraSnapshotBinding>() {

    /**
     * Obtained through Koin and scoped to this dialog fragment, so the same instance survives when
     * the dialog's view is recreated.
     */
    val viewModel by viewModel<CameraSnapshotViewModel>()

    override fun initView(view: View) {
        with(binding) {
            toolbar.setOnBackClick(DismissDialogAction(this@CameraSnapshotDialog))
            toolbar.setOnMenuClick(ShareSnapshotAction(this@CameraSnapshotDialog))

            // Observed with viewLifecycleOwner rather than the fragment, so the handler, which
            // holds this binding, is tied to the current view instead of one that has already been
            // destroyed.
            viewModel
                .snapshotLiveData
                .observeChanges(this@CameraSnapshotDialog.viewLifecycleOwner,
                    SnapshotLoadedHandler(this, this@CameraSnapshotDialog))

            cancelButton.setOnDebouncedClick(DismissOnClickListener(this@CameraSnapshotDialog))
            saveButton.setOnDebouncedClick(SaveToGalleryClickListener(this@CameraSnapshotDialog))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCameraSnapshotBinding {
        val view = inflater.inflate(R.layout.dialog_camera_snapshot, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.cancelButton
        // The lookups are nested so each one runs only if the one before it succeeded. If
        // saveButton is missing, id was just set to R.id.saveButton, and the exception below names
        // that view.
        val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancelButton)
        if (cancelButton != null) {
            id = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            if (progressBar != null) {
                id = R.id.saveButton
                val saveButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.saveButton)
                if (saveButton != null) {
                    id = R.id.snapshotView
                    val snapshotView = ViewBindings.findChildViewById<ImageView>(view, R.id.snapshotView)
                    if (snapshotView != null) {
                        id = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<DeltaToolbar>(view, R.id.toolbar)
                        if (toolbar != null) {
                            // The layout root must be a FrameLayout, or this cast throws
                            // ClassCastException.
                            return DialogCameraSnapshotBinding(
                                view as FrameLayout,
                                cancelButton,
                                progressBar,
                                saveButton,
                                snapshotView,
                                toolbar
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
