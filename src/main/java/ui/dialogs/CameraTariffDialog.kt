/*
 * Shows a dialog whose only content is a description string given at construction. The text is
 * stored in the fragment arguments and read back when the view is set up, and the toolbar's back
 * click goes to a DialogDismissAction built on this dialog.
 */
package ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.cyrafen.krona.databinding.DialogCameraTariffBinding
import ui.base.BindingDialogFragment

internal class CameraTariffDialog() : BindingDialogFragment<DialogCameraTariffBinding>() {

    // Kept in the arguments, so the dialog is re-created with its text after a rotation.
    constructor(description: String) : this() {
        arguments = bundleOf("description" to description)
    }

    /**
     * Read on every access. A missing key gives an empty string, but requireArguments throws if
     * the dialog never got arguments.
     */
    private val description: String
        get() = requireArguments().getString("description").orEmpty()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCameraTariffBinding {
        return DialogCameraTariffBinding.inflate(inflater)
    }

    override fun initView(view: View) {
        binding.textDescription.text = description
        binding.toolbar.setOnBackClick(DialogDismissAction(this))
    }

}
