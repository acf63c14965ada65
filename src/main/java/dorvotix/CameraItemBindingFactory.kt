/*
 * Inflates the camera list item layout detached from its parent and resolves five child views in a
 * fixed nested order: the name text, popup icon, preview image and two chips. A binding rooted at
 * the FrameLayout is returned only when all five are found. Otherwise the resource name of the
 * first missing id goes into the thrown exception.
 */
package dorvotix

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.chip.Chip
import com.cyrafen.krona.R
import app.viewbinding.ItemCameraBinding

object CameraItemBindingFactory : (LayoutInflater, ViewGroup) -> ItemCameraBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemCameraBinding {
        val view = inflater.inflate(R.layout.item_camera, parent, false)
        // Reassigned before each lookup, so if only typeConnectionView is absent, the message
        // names typeConnectionView rather than an earlier id.
        var id = R.id.nameCameraView
        val nameCameraView = ViewBindings.findChildViewById<TextView>(view, id)
        if (nameCameraView != null) {
            id = R.id.popupCameraView
            val popupCameraView = ViewBindings.findChildViewById<ImageView>(view, id)
            if (popupCameraView != null) {
                id = R.id.previewCamera
                val previewCamera = ViewBindings.findChildViewById<ImageView>(view, id)
                if (previewCamera != null) {
                    id = R.id.statusView
                    val statusView = ViewBindings.findChildViewById<Chip>(view, id)
                    if (statusView != null) {
                        id = R.id.typeConnectionView
                        val typeConnectionView = ViewBindings.findChildViewById<Chip>(view, id)
                        if (typeConnectionView != null) {
                            // The cast assumes the layout root is a FrameLayout.
                            return ItemCameraBinding(
                                view as FrameLayout,
                                nameCameraView,
                                popupCameraView,
                                previewCamera,
                                statusView,
                                typeConnectionView
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
