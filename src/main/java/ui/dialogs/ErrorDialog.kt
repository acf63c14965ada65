/*
 * Alert dialog that cannot be cancelled. It reuses the success dialog layout with an error image,
 * shows the given message or a default error string, and closes when OK is pressed.
 */
package ui.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import app.viewbinding.SuccessDialogBinding
import com.cyrafen.krona.R
import util.setOnClickListener

class ErrorDialog(
    context: Context,
    private val message: String? = null
) : AlertDialog(context) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        // A transparent window background lets the layout's own background show through.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = SuccessDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.successImageView.setBackgroundResource(R.drawable.ic_error_result_ktsv)
        // A null or empty message falls back to the error string resource.
        binding.titleView.text = when (message.isNullOrEmpty()) {
            true -> binding.root.resources.getString(R.string.error)
            false -> message
        }
        setOnClickListener(binding.okButton) { dismiss() }

    }


    private lateinit var binding: SuccessDialogBinding
}
