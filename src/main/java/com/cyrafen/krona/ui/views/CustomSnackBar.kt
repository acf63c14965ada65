/*
 * Inflates the snackbar layout into this FrameLayout and checks that its image and message
 * children exist. It keeps no reference to them and has no members to set their content.
 */
package com.cyrafen.krona.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.cyrafen.krona.R

class CustomSnackBar(
    context: Context, attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_custom_snackbar, this, true)
        // Fails early if the layout lacks the expected child views
        ViewBindings.findChildViewById<ImageView>(view, R.id.imageView24)
            ?: missingView(view, R.id.imageView24)
        ViewBindings.findChildViewById<TextView>(view, R.id.messageSnackBar)
            ?: missingView(view, R.id.messageSnackBar)
    }

    /**
     * Throws NullPointerException naming the missing view's resource, so a broken layout fails at
     * construction.
     */
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

}
