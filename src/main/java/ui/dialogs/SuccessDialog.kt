/*
 * Dialog fragment that shows the success layout on a transparent window, with an OK button that
 * dismisses it. Unlike the other result dialogs, it stays cancelable.
 */
package ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.cyrafen.krona.R
import app.viewbinding.SuccessDialogBinding as DialogSuccessBinding

class SuccessDialog : DialogFragment(R.layout.dialog_success){

    /**
     * Built lazily from the fragment's view, so it works only between view creation and view
     * destruction.
     */
    private val binding by viewBinding(SuccessDialogBindingFactory())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.okButton.setOnClickListener { dismiss() }
    }

    class SuccessDialogBindingFactory : (Fragment) -> DialogSuccessBinding {
        /**
         * requireView throws IllegalStateException if the fragment has no view.
         */
        override fun invoke(fragment: Fragment): DialogSuccessBinding = DialogSuccessBinding.bind(fragment.requireView())
    }
}
