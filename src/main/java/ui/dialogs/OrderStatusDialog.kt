/*
 * Non-cancelable AlertDialog with a transparent window that shows the order success image and a
 * title taken from the given status. The only way to close it is its OK button, which dismisses
 * it.
 */
package ui.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.StatusType
import app.viewbinding.SuccessDialogBinding
import util.setClickAction

class OrderStatusDialog(
    context: Context,
    private val status: StatusType
) : AlertDialog(context) {

    private lateinit var binding: SuccessDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancel disabled, back press and outside taps leave the dialog open, so okButton
        // must stay wired to dismiss.
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = SuccessDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // The image is the same for every status; only the title text depends on status.
        binding.successImageView.setBackgroundResource(R.drawable.ic_order_success)
        // descriptionRes must name a string resource, otherwise getString throws
        // Resources.NotFoundException.
        binding.titleView.text = binding.root.resources.getString(status.descriptionRes)
        binding.okButton.setClickAction {
            dismiss()
        }
    }
}
