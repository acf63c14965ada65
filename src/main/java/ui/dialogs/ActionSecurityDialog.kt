/*
 * Shows a dialog pinned to the bottom of a transparent window, with an icon, an info text and a
 * progress indicator. onCreate inflates the layout and binds its views by hand. If a required
 * child is missing, it throws an exception that names that view. When secured is true, the icon
 * becomes a lock tinted with the primary color and the text shows the "set on" message.
 */
package ui.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.DialogActionSecurityBinding
import util.getColorCompat
import util.getDrawableCompat
class ActionSecurityDialog(
    context: Context,
    private val secured: Boolean
) : AlertDialog(context) {

    /**
     * Assigned only in onCreate, after all three child views are found. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogActionSecurityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            // With a transparent background only the inflated layout is drawn, not the platform
            // dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }
        // No parent is passed, so the root's layout parameters are not resolved against a
        // container.
        val view = LayoutInflater.from(context).inflate(
            R.layout.dialog_action_security, null, false
        )
        // Bind the inflated layout; the id of the first missing view is reported
        var id = R.id.imageView
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
        if (imageView != null) {
            id = R.id.infoView
            val infoView = ViewBindings.findChildViewById<TextView>(view, R.id.infoView)
            if (infoView != null) {
                id = R.id.progressIndicator
                val progressIndicator =
                    ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.progressIndicator)
                if (progressIndicator != null) {
                    // The root is cast to FrameLayout, so any other root type in the layout throws
                    // ClassCastException.
                    binding = DialogActionSecurityBinding(view as FrameLayout, imageView, infoView, progressIndicator)
                    setContentView(binding.root)

                    // When secured is false, the icon and text stay as the layout defines them.
                    if (secured) {
                        binding.imageView.setColorFilter(context.getColorCompat(R.color.colorPrimary))
                        binding.imageView.setImageDrawable(context.getDrawableCompat(R.drawable.ic_lock_on))
                        binding.infoView.text = context.getString(R.string.action_security_set_on)
                    }
                    // Returning here skips the missing-view exception below.
                    return
                }
            }
        }
        // id still holds the last lookup that returned null. For example, if infoView is absent,
        // the message names R.id.infoView.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
