/*
 * Shows a dialog with a title and a scrollable, formatted body, both taken from the navigation
 * arguments. createBinding inflates the layout and looks up the toolbar and then the text view;
 * initView fills them and wires the close button to dismiss.
 */
package com.cyrafen.krona.ui.dialogs

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.views.DeltaDialogToolbar
import ui.base.BindingDialogFragment
import app.viewbinding.DialogToolbarBinding
import util.toFormattedText

class InfoDialog : BindingDialogFragment<DialogToolbarBinding>() {
    private val argsDelegate by navArgs<InfoDialogArgs>()

    override fun initView(view: View) {
        binding.apply {
            toolbar.setOnCloseListener { dismiss() }
            toolbar.setTitleText(argsDelegate.title)
            textView.text = argsDelegate.text.toFormattedText()
            // Lets the TextView scroll long text itself, without a surrounding scroll container.
            textView.movementMethod = ScrollingMovementMethod()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogToolbarBinding {
        val view = inflater.inflate(R.layout.dialog_info, null, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.deltaToolbar
        val toolbar = ViewBindings.findChildViewById<DeltaDialogToolbar>(view, id)
        if (toolbar != null) {
            id = R.id.infoView
            val textView = ViewBindings.findChildViewById<TextView>(view, id)
            if (textView != null) {
                // The cast requires the layout's root to be a LinearLayout, and otherwise throws
                // ClassCastException.
                return DialogToolbarBinding(view as LinearLayout, toolbar, textView)
            }
        }
        // If the text view is missing, id is R.id.infoView here, and that resource name is
        // reported.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
