/*
 * Dialog fragment that shows a title, a message and either a success or an error icon. It cannot
 * be cancelled; only the close icon and the OK button dismiss it. newInstance sets three plain
 * fields, onSaveInstanceState writes them out, and onViewCreated reads them back before filling
 * the views. That way a recreated fragment shows the same content. The nested factory binds the
 * five views by hand and reports the first one that is missing.
 */
package ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import by.kirich1409.viewbindingdelegate.viewBinding

import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.DialogKtsvResultBinding

class KtsResultDialog: DialogFragment(R.layout.dialog_ktsv_result)  {

    /**
     * The delegate builds the binding from the fragment's view with the nested factory, so it is
     * usable only while that view exists.
     */
    private val binding by viewBinding(KtsResultDialogBindingFactory())

    /**
     * These are plain properties, not arguments. Set them before the view is created; they are
     * kept in the saved instance state when the fragment is recreated.
     */
    var isSuccess = false

    var title = ""

    var message: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restored before the views are filled, because a fragment recreated by the system starts
        // with the field defaults false, "" and "".
        savedInstanceState?.let {
            // Each value falls back to the current field when its key is absent.
            isSuccess = it.getBoolean(KEY_IS_SUCCESS, isSuccess)
            title = it.getString(KEY_TITLE) ?: title
            message = it.getString(KEY_MESSAGE) ?: message
        }
        // A back press or a touch outside does not close it.
        setCancelable(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.run {
            titleView.text = title
            infoView.text = message
            // isSuccess alone picks the drawable: true shows the success icon, false the error
            // icon.
            iconResultView.setImageResource(if (isSuccess) R.drawable.ic_success_resilt_ktsv else
                R.drawable.ic_error_result_ktsv)
            // Both controls do the same thing and simply dismiss the dialog.
            closeIcon.setOnClickListener { dismiss() }
            okButton.setOnClickListener { dismiss() }
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after super, under the same keys that onViewCreated reads.
        outState.putBoolean(KEY_IS_SUCCESS, isSuccess)
        outState.putString(KEY_TITLE, title)
        outState.putString(KEY_MESSAGE, message)
    }

    companion object {
        private const val KEY_IS_SUCCESS = "isSuccess"
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"

        /**
         * For example, newInstance("Done", "Check passed", true) yields a dialog showing "Done",
         * "Check passed" and the success icon.
         */
        fun newInstance(title: String, message: String, isSuccess: Boolean) = KtsResultDialog().also {
            it.title = title
            it.message = message
            it.isSuccess = isSuccess
        }
    }

    /**
     * Looks up the views in the order closeIcon, iconResultView, infoView, okButton, titleView. id
     * tracks the lookup in progress, so the exception names the first view found missing.
     */
    class KtsResultDialogBindingFactory : (Fragment) -> DialogKtsvResultBinding {
        override fun invoke(fragment: Fragment): DialogKtsvResultBinding {
            // requireView throws IllegalStateException if the fragment has no view at that moment.
            val view = fragment.requireView()
            // Bind the fragment's view; the id of the first missing view is reported
            var id = R.id.closeIcon
            val closeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.closeIcon)
            if (closeIcon != null) {
                id = R.id.iconResultView
                val iconResultView = ViewBindings.findChildViewById<ImageView>(view, R.id.iconResultView)
                if (iconResultView != null) {
                    id = R.id.infoView
                    val infoView = ViewBindings.findChildViewById<TextView>(view, R.id.infoView)
                    if (infoView != null) {
                        id = R.id.okButton
                        val okButton = ViewBindings.findChildViewById<Button>(view, R.id.okButton)
                        if (okButton != null) {
                            id = R.id.titleView
                            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.titleView)
                            if (titleView != null) {
                                // The root is cast to ConstraintLayout, so any other root type
                                // throws ClassCastException.
                                return DialogKtsvResultBinding(
                                    view as ConstraintLayout, closeIcon, iconResultView, infoView, okButton, titleView
                                )
                            }
                        }
                    }
                }
            }
            // id is the one whose lookup returned null. For example, a missing okButton reports
            // R.id.okButton.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
