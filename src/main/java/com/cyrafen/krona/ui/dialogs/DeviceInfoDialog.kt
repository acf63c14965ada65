/*
 * Shows a device's name, photo and description from a DeviceInfo navigation argument.
 * createBinding inflates the layout and checks the four required children in order, throwing with
 * the name of the first one missing. initView then wires the toolbar close action and fills the
 * views.
 */
package com.cyrafen.krona.ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.DeviceInfo
import ui.base.BindingDialogFragment
import com.cyrafen.krona.ui.views.DeltaDialogToolbar
import ui.dialogs.DeviceInfoBackAction
import ui.dialogs.DeviceInfoDialogArgs
import util.loadImage
import util.toSpanned
import viewbinding.DeviceInfoBinding

class DeviceInfoDialog : BindingDialogFragment<DeviceInfoBinding>() {
    private val args: DeviceInfoDialogArgs by navArgs()

    /**
     * id is updated before each lookup so the thrown message names the missing view, for example
     * deviceTitleView when the toolbar exists but the title does not.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DeviceInfoBinding {
        val view = inflater.inflate(R.layout.dialog_device_info, null, false)
        var id = R.id.deviceInfoToolbar
        val toolbar: DeltaDialogToolbar? = ViewBindings.findChildViewById(view, R.id.deviceInfoToolbar)
        if (toolbar != null) {
            id = R.id.deviceTitleView
            val deviceTitleView: TextView? = ViewBindings.findChildViewById(view, R.id.deviceTitleView)
            if (deviceTitleView != null) {
                id = R.id.imageInfoView
                val imageInfoView: ImageView? = ViewBindings.findChildViewById(view, R.id.imageInfoView)
                if (imageInfoView != null) {
                    id = R.id.infoView
                    val infoView: TextView? = ViewBindings.findChildViewById(view, R.id.infoView)
                    if (infoView != null) {
                        // The layout root must be a LinearLayout or the cast throws.
                        return DeviceInfoBinding(view as LinearLayout, toolbar, deviceTitleView, imageInfoView, infoView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView(view: View) = binding.run {
        val device: DeviceInfo = args.device
        toolbar.setOnCloseListener(DeviceInfoBackAction(this@DeviceInfoDialog))
        // photoUrl is appended to a fixed host prefix with no separator added, so it must carry
        // its own leading slash.
        imageInfoView.loadImage("https://www.devices.example${device.photoUrl}")
        deviceTitleView.text = device.name
        infoView.text = device.description.toSpanned()
    }
}
