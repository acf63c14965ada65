/*
 * Opens a URL from a MessageDialog through an ACTION_VIEW intent started with the dialog's
 * context. If no app can handle it, the call does nothing.
 */
package ui.dialogs

import com.cyrafen.krona.ui.dialogs.MessageDialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

class MessageDialogLinkOpener(private val dialog: MessageDialog) : (String) -> Unit {
    override fun invoke(url: String) {
        // requireContext throws IllegalStateException if the dialog is not attached.
        val context = dialog.requireContext()
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
