/*
 * Click handler for attaching a file that hands the fragment, the storage permission and a
 * file-choice dialog action to showPermissionDialog.
 */
package app.supportmessage

import android.view.View
import com.cyrafen.krona.ui.fragments.supportMessage.SupportMessageFragment
import util.showPermissionDialog
import util.storagePermission

class AttachFileClick(private val fragment: SupportMessageFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        showPermissionDialog(fragment, storagePermission, ChooseFileDialogAction(fragment))
    }
}
