/*
 * Alert dialog that cannot be cancelled and that inflates the success layout. Its title comes from
 * the given status, and the OK button closes it.
 */
package ui.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater

import com.cyrafen.krona.R
import app.viewbinding.SuccessDialogBinding as DialogSuccessBinding
import com.cyrafen.krona.domain.model.StatusType
import util.setOnClick

class StatusAlertDialog(context: Context, private val status: StatusType) : AlertDialog(context) {

    private lateinit var binding: DialogSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A back press or an outside touch does not close it; only okButton does.
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DialogSuccessBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.successImageView.setBackgroundResource(R.drawable.ic_order_success)
        // The status picks only the title string. The image is the same order-success drawable for
        // every status.
        binding.titleView.text = binding.root.resources.getString(status.titleRes)

        binding.okButton.setOnClick { dismiss() }
    }
}
