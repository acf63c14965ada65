/*
 * Inflates a dialog toolbar with a title and a close icon. It fills the title from the
 * DialogToolbar styleable and forwards close taps to onClose.
 */
package com.cyrafen.krona.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.FrameTextBinding
import com.cyrafen.krona.R

class DeltaDialogToolbar(
    context: Context, attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    private val binding: FrameTextBinding

    /**
     * Read when the icon is tapped, so it can be set before or after construction.
     */
    @JvmField
    var onClose: (() -> Unit)? = null

    fun setTitleText(text: CharSequence) {
        binding.textView.text = text
    }

    fun setOnCloseListener(onClose: () -> Unit) {
        this.onClose = onClose
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_dialog_toolbar, this, true)
        val iconClose = ViewBindings.findChildViewById<ImageButton>(view, R.id.iconClose)
            ?: missingView(view, R.id.iconClose)
        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.titleView)
            ?: missingView(view, R.id.titleView)
        binding = FrameTextBinding(view as FrameLayout, iconClose, titleView)
        // Without XML attributes no click listener is attached, so onClose is never called for
        // views built in code.
        if (attrs != null) {
            val attributes = context.theme.obtainStyledAttributes(
                attrs, R.styleable.DialogToolbar, DEFAULT_FLAGS, DEFAULT_FLAGS
            )
            // Index 0 of the styleable is the title; a missing value shows empty text.
            val title = attributes.getString(0)
            titleView.text = title ?: ""
            iconClose.setOnClickListener {
                onClose?.invoke()
            }
            // The TypedArray must be recycled after use, so every read happens before this.
            attributes.recycle()
        }
    }

    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    private companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
