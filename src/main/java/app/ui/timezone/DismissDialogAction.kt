/*
 * Dismisses the dialog through a back press on its host activity.
 */
package app.ui.timezone

import com.cyrafen.krona.ui.dialogs.time.LocalTimeDialog

class DismissDialogAction(private val dialog: LocalTimeDialog) : () -> Unit {
  override fun invoke() {
    dialog.requireActivity().onBackPressed()
  }
}
