package app.ui.timezone

import app.ui.choice.ChoiceSelection
import app.viewbinding.ChoiceItemBinding
import com.cyrafen.krona.App
import com.cyrafen.krona.ui.dialogs.time.LocalTimeDialog

class SaveTimeZoneLambda(private val dialog: LocalTimeDialog) :
  (ChoiceSelection, Int, ChoiceItemBinding) -> Unit {
  override fun invoke(data: ChoiceSelection, position: Int, binding: ChoiceItemBinding) {
    // timeZoneId is a resource id, resolved here to the zone string.
    val timeZone = dialog.getString(data.timeZoneId)
    // Set in memory first, before the background save completes.
    App.TIME_ZONE = timeZone
    val viewModel = dialog.viewModel
    with(viewModel) {
      viewModel.launchTask {
        saveTimeZone(timeZone)
      }
    }
    dialog.requireActivity().onBackPressed()
  }
}
