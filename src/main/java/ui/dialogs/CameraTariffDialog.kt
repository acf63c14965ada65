package ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrafen.krona.databinding.DialogCameraTariffBinding
import ui.base.BindingDialogFragment

internal class CameraTariffDialog(
    private val description: String
) : BindingDialogFragment<DialogCameraTariffBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCameraTariffBinding {
        return DialogCameraTariffBinding.inflate(inflater)
    }

    /**
     * The toolbar back action only dismisses this dialog. The description text is set once, when
     * the view is built.
     */
    override fun initView(view: View) {
        binding.textDescription.text = description
        binding.toolbar.setOnBackClick(DialogDismissAction(this))
    }

}
