/*
 * Collects a phone number and offers a send action for ordering equipment, using a view model
 * borrowed from another fragment. createBinding finds the toolbar, the phone field and the send
 * button. initView attaches the close action, two text watchers on the phone field and the send
 * click listener. The view model is taken lazily from the first fragment in the parent fragment
 * manager, so this dialog and that fragment share one EquipmentViewModel instance.
 */
package com.cyrafen.krona.ui.dialogs.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.click.ActionClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.views.DeltaDialogToolbar
import ui.base.BindingDialogFragment
import app.viewbinding.DialogDoOrderEquipmentBinding
import equipment.EquipmentViewModel
import input.City
import app.order.OrderDialogAction
import app.order.SendButtonWatcher
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DoOrderEquipmentDialog : BindingDialogFragment<DialogDoOrderEquipmentBinding>() {

    // Shared with the first fragment of the parent fragment manager
    val viewModel: EquipmentViewModel by lazy {
        // Evaluated on first access, which must come after the dialog is attached, because
        // parentFragmentManager throws IllegalStateException before that. If the fragment list is
        // empty, index 0 throws IndexOutOfBoundsException.
        val fragment = parentFragmentManager.fragments[0]
        fragment.getViewModel<EquipmentViewModel>()
    }

    companion object {
        const val initialValue = 0
    }

    override fun initView(view: View) {
        with(binding) {
            toolbar.setOnCloseListener(OrderDialogAction(this@DoOrderEquipmentDialog))
            phoneInputText.addTextChangedListener(City(phoneInputText))
            // Text watchers are called in the order they were added, so City sees each edit before
            // SendButtonWatcher does.
            phoneInputText.addTextChangedListener(SendButtonWatcher(this))
            sendButton.setOnClickListener(ActionClickListener(this@DoOrderEquipmentDialog, this, 2))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDoOrderEquipmentBinding {
        val view = inflater.inflate(R.layout.dialog_do_order_equipment, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.doOrderEquipmentToolbar
        // Each lookup runs only after the one before it succeeded; a missing phone field is
        // reported by the name of R.id.phoneInputText.
        val toolbar = ViewBindings.findChildViewById<DeltaDialogToolbar>(view, R.id.doOrderEquipmentToolbar)
        if (toolbar != null) {
            id = R.id.phoneInputText
            val phoneInputText = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.phoneInputText)
            if (phoneInputText != null) {
                id = R.id.sendButton
                val sendButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.sendButton)
                if (sendButton != null) {
                    // The layout root has to be a LinearLayout for this cast to succeed.
                    return DialogDoOrderEquipmentBinding(
                        view as LinearLayout,
                        toolbar,
                        phoneInputText,
                        sendButton
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
