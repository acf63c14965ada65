/*
 * Shows a Material list dialog whose entries come from a string array resource. A tap on an entry
 * is handled by ChooseFileItemClick, which receives the same array and the fragment.
 */
package app.supportmessage

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.supportMessage.SupportMessageFragment

class ChooseFileDialogAction(private val fragment: SupportMessageFragment) :
    Function0<Unit> {
    override fun invoke() {
        val items = fragment.resources.getStringArray(R.array.support_message_choose_file)
        MaterialAlertDialogBuilder(fragment.requireContext()).apply {
            setItems(items, ChooseFileItemClick(items, fragment))
        }.show()
    }
}
