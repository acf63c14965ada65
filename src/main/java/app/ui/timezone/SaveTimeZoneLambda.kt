/*
 * Row-click handler that resolves the chosen zone string, stores it in App.pendingVersion, starts
 * saveTimeZoneCoroutine on the dialog's view model, then closes the dialog.
 */
package app.ui.timezone

import com.cyrafen.krona.time.LocalTimeItem as ChoiceSelection
import app.viewbinding.ChoiceItemBinding
import com.cyrafen.krona.App
import com.cyrafen.krona.ui.dialogs.time.LocalTimeDialog
import profile.saveTimeZoneCoroutine

class SaveTimeZoneLambda(private val dialog: LocalTimeDialog) :
  (ChoiceSelection, Int, ChoiceItemBinding) -> Unit {
  override fun invoke(data: ChoiceSelection, position: Int, binding: ChoiceItemBinding) {
    // valueRes is a resource id, resolved here to the zone string.
    val timeZone = dialog.getString(data.valueRes)
    App.pendingVersion = timeZone
    val viewModel = dialog.viewModel
    with(viewModel) {
      viewModel.launch {
        saveTimeZoneCoroutine(timeZone)
      }
    }
    // Runs right after launch, so the dialog closes without waiting for the save.
    dialog.requireActivity().onBackPressed()
  }
}
