/*
 * Builds a persons-access row binding by inflating the row layout and looking up its child views
 * by id. A local helper turns any missing view into a NullPointerException that names the
 * resource, so a mismatch between layout and binding fails at inflation rather than later. The
 * root must be a CardView, and the binding receives it twice alongside six looked-up views.
 */
package objectaccess

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.viewbinding.ItemPersonsAccessBinding
import com.cyrafen.krona.R

/**
 * Inflates an item_persons_access view and binds its child views.
 */
object PersonAccessBindingFactory :
    (LayoutInflater, ViewGroup) -> ItemPersonsAccessBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemPersonsAccessBinding {
        // attachToRoot is false, so the parent's layout params apply without adding the row to the
        // parent yet.
        val root = inflater.inflate(R.layout.item_persons_access, parent, false)

        // Finds a required child view, failing with the missing view's resource name.
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        val canRemoteSettingsCheckBox = requireView<AppCompatCheckBox>(R.id.canRemoteSettingsCheckBox)
        val canTransferRightsCheckBox = requireView<AppCompatCheckBox>(R.id.canTransferRightsCheckBox)
        // Throws ClassCastException if the layout's root element is not a CardView.
        val card = root as CardView
        val closeView = requireView<ImageView>(R.id.closeView)
        val dateView = requireView<TextView>(R.id.dateView)
        val emailPersonTransferTheRightsView = requireView<TextView>(R.id.emailPersonTransferTheRightsView)
        val emailPersonView = requireView<TextView>(R.id.emailPersonView)
        // These four lookups serve only as checks: their results are discarded, but a missing view
        // still throws.
        requireView<TextView>(R.id.textView19)
        requireView<TextView>(R.id.textView21)
        requireView<View>(R.id.view)
        requireView<View>(R.id.view2)
        return ItemPersonsAccessBinding(
            card,
            canRemoteSettingsCheckBox,
            canTransferRightsCheckBox,
            card,
            closeView,
            dateView,
            emailPersonTransferTheRightsView,
            emailPersonView
        )
    }
}
