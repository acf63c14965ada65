/*
 * Asks the user to confirm starting a ktsv check, with no navigation arguments. It is built like
 * KtsCheckDialog: it is not cancelable, uses a transparent window background, and has a lazily
 * created binding and a KtsViewModel taken from the fragment at index 0 of the parent fragment
 * manager. The start button calls ktsvCheck and then dismisses, while the cancel button and close
 * icon only dismiss.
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
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.cyrafen.krona.R
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.DialogKtsvCheckBinding
import kts.KtsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class KtsvCheckDialog : DialogFragment(R.layout.dialog_ktsv_check) {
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
                // ktsNameView is required in the layout but is not kept here, and no name is set
                // on it.
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.startCheckButton
                    val startCheckButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                    if (startCheckButton != null) {
                        id = R.id.successImageView
                        // successImageView and warningInfoText are only checked for presence; the
                        // binding throws if either is missing.
                        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                            id = R.id.warningInfoText
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                return@viewBinding DialogKtsvCheckBinding(
                                    view as ConstraintLayout,
                                    cancelButton,
                                    closeIcon,
                                    startCheckButton
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if warningInfoText is missing, every earlier lookup succeeded and id is
        // R.id.warningInfoText here.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back key and outside taps do not close the dialog; only the click handlers below do.
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.apply {
            cancelButton.setOnClickListener { dismiss() }
            closeIcon.setOnClickListener { dismiss() }
            startCheckButton.setOnClickListener {
                // Takes no zone, unlike ktsCheck, and is called before dismissing.
                parentViewModel.ktsvCheck()
                dismiss()
            }
        }
    }
}
