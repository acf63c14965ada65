/*
 * Asks the user to confirm starting a check for the kts passed in the navigation arguments. The
 * dialog cannot be cancelled by the back key or an outside tap, and it shows the kts name on a
 * transparent window background. The start button calls ktsCheck on the parent's KtsViewModel with
 * that kts and then dismisses, while the cancel button and close icon only dismiss. The binding is
 * created by the viewBinding delegate from the fragment's own view, so it is only usable while
 * that view exists, as in onViewCreated.
 */
package com.cyrafen.krona.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.cyrafen.krona.R
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.DialogKtsCheckBinding
import ui.dialogs.KtsCheckDialogArgs
import kts.KtsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class KtsCheckDialog : DialogFragment(R.layout.dialog_kts_check) {
    /**
     * Resolved lazily from the fragment at index 0 of the parent fragment manager, which therefore
     * owns the KtsViewModel this dialog calls.
     */
    val parentViewModel: KtsViewModel by lazy {
        parentFragmentManager.fragments[0].getViewModel<KtsViewModel>()
    }
    private val binding by viewBinding { fragment: Fragment ->
        val view = fragment.requireView()
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.cancelButton
        val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (cancelButton != null) {
            id = R.id.closeIcon
            val closeIcon = ViewBindings.findChildViewById<ImageView>(view, id)
            if (closeIcon != null) {
                id = R.id.ktsNameView
                val ktsNameView = ViewBindings.findChildViewById<TextView>(view, id)
                if (ktsNameView != null) {
                    id = R.id.startCheckButton
                    val startCheckButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                    if (startCheckButton != null) {
                        id = R.id.successImageView
                        // This view and the five after it are only checked for presence and are
                        // not kept in the binding, yet the layout must still contain all six or
                        // the lookup throws.
                        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                            id = R.id.textView25
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                id = R.id.textView26
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.textView4
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        id = R.id.textView5
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            id = R.id.warningInfoText
                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                return@viewBinding DialogKtsCheckBinding(
                                                    view as ConstraintLayout,
                                                    cancelButton,
                                                    closeIcon,
                                                    ktsNameView,
                                                    startCheckButton
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first failed lookup; for example, if textView4 is missing, both earlier
        // checks passed and the message reports R.id.textView4.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * Navigation arguments, despite the name; they supply the kts whose name is shown and which is
     * passed to ktsCheck.
     */
    val viewModelDelegate by navArgs<KtsCheckDialogArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Leaves the three click handlers below as the only way for the user to close the dialog.
        isCancelable = false
        // Replaces the window's default background, so only what the layout itself draws is
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.apply {
            ktsNameView.text = viewModelDelegate.kts.name
            cancelButton.setOnClickListener { dismiss() }
            closeIcon.setOnClickListener { dismiss() }
            startCheckButton.setOnClickListener {
                // The check is requested while the dialog is still attached, and the dialog is
                // dismissed right after.
                parentViewModel.ktsCheck(viewModelDelegate.kts)
                dismiss()
            }
        }
    }
}
