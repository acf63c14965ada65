/*
 * Presents a bottom sheet of six text rows for camera settings, backed by a Koin-provided
 * SettingCameraViewModel. createBinding inflates the layout and verifies that every row exists.
 * initView gives each row a single-click handler object that receives this dialog, so what each
 * click does is decided in those classes. The view model's cameraInfo is passed to
 * CameraInfoObserver together with the binding, and its messageEvents are passed through
 * observeEvent to BooleanDismissObserver, both scoped to the view lifecycle.
 */
package com.cyrafen.krona.ui.dialogs.cameraSetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import ui.base.BindingBottomSheetFragment
import app.ui.camera.BooleanDismissObserver
import app.ui.camera.CameraInfoObserver
import app.ui.camera.CameraSettingFragmentClick
import app.ui.camera.ChangeWiFiClick
import app.ui.camera.DismissDialogClick
import app.ui.camera.EventNotificationsClick
import app.ui.camera.SydaTorClick
import app.ui.camera.SettingCameraViewModel
import app.ui.camera.ToggleCameraModeClick
import com.cyrafen.krona.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.observeEvent
import util.setOnSingleClickListener
import app.viewbinding.SettingCameraBinding

class CameraSettingDialog : BindingBottomSheetFragment<SettingCameraBinding>() {
    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Koin's viewModel delegate creates this on first access and keeps it for the fragment.
     * Internal visibility lets classes in the same module read it.
     */
    internal val viewModel: SettingCameraViewModel by viewModel()

    override fun createBinding(inflater: LayoutInflater, parentView: ViewGroup?): SettingCameraBinding {
        // Inflating with parentView and attachToRoot false lets the root take layout params from
        // the parent without being added to it. The six rows are then checked in order, with id
        // tracking the row under test. For example, a layout missing sleepModeView fails with that
        // name after the other five are found.
        val view = inflater.inflate(R.layout.dialog_camera_setting, parentView, false)
        var id = R.id.cancelView
        val cancelView = ViewBindings.findChildViewById<TextView>(view, R.id.cancelView)
        if (cancelView != null) {
            id = R.id.changeWiFiView
            val changeWiFiView = ViewBindings.findChildViewById<TextView>(view, R.id.changeWiFiView)
            if (changeWiFiView != null) {
                id = R.id.notificationsView
                val notificationsView = ViewBindings.findChildViewById<TextView>(view, R.id.notificationsView)
                if (notificationsView != null) {
                    id = R.id.renameView
                    val renameView = ViewBindings.findChildViewById<TextView>(view, R.id.renameView)
                    if (renameView != null) {
                        id = R.id.settingView
                        val settingView = ViewBindings.findChildViewById<TextView>(view, R.id.settingView)
                        if (settingView != null) {
                            id = R.id.sleepModeView
                            val sleepModeView = ViewBindings.findChildViewById<TextView>(view, R.id.sleepModeView)
                            if (sleepModeView != null) {
                                // The root is cast to LinearLayout, so a different root type
                                // throws ClassCastException here.
                                return SettingCameraBinding(
                                    view as LinearLayout,
                                    cancelView,
                                    changeWiFiView,
                                    notificationsView,
                                    renameView,
                                    settingView,
                                    sleepModeView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView(view: View) {
        // The binding is read once into a local, so the with-block and CameraInfoObserver below
        // share the same binding instance.
        val binding = this.binding
        with(binding) {
            // Each row gets its own handler class, and every handler is given this dialog.
            settingView.setOnSingleClickListener(
                CameraSettingFragmentClick(this@CameraSettingDialog)
            )
            notificationsView.setOnSingleClickListener(
                EventNotificationsClick(this@CameraSettingDialog)
            )
            renameView.setOnSingleClickListener(
                SydaTorClick(this@CameraSettingDialog)
            )
            changeWiFiView.setOnSingleClickListener(
                ChangeWiFiClick(this@CameraSettingDialog)
            )
            sleepModeView.setOnSingleClickListener(
                ToggleCameraModeClick(this@CameraSettingDialog)
            )
            cancelView.setOnSingleClickListener(
                DismissDialogClick(this@CameraSettingDialog)
            )
        }
        // Observed with viewLifecycleOwner, so updates stop when the sheet's view is destroyed.
        // The observer is handed the binding as well as the dialog.
        viewModel.cameraInfo.observe(
            viewLifecycleOwner,
            CameraInfoObserver(this@CameraSettingDialog, binding)
        )
        // observeEvent registers BooleanDismissObserver on messageEvents under the same view
        // lifecycle owner, and the observer receives this dialog.
        viewModel.messageEvents.observeEvent(
            viewLifecycleOwner,
            BooleanDismissObserver(this@CameraSettingDialog)
        )
    }
}
