package ui.dialogs.infoOfMessage

import com.cyrafen.krona.domain.model.Facility
import com.cyrafen.krona.domain.model.InfoOfMessage
import util.ViewUtils

class FacilitiesListHandler(
    private val dialog: InfoOfMessageDialog
) : (List<Facility>) -> Unit {

    override fun invoke(p1: List<Facility>) {
        val vm = dialog.viewModel
        // Every facility row gets the current selectedThemeId as its position.
        vm.messages = p1.map { facility ->
            InfoOfMessage(
                facility.name,
                facility.uniqNumber,
                dialog.viewModel.selectedThemeId,
                facility.rid
            )
        }
        // Objects are listed directly; otherwise the themes are loaded first.
        if (dialog.navArgs.value.isObject) {
            dialog.adapter2.submitItems(vm.messages)
        } else
        if (!dialog.navArgs.value.isObject) {
           // Themes load asynchronously, so this branch does not fill the list here.
           vm.launch {
               getTheme(vm)
           }
        }
        // The progress bar is hidden in both branches, even before any themes arrive.
        dialog.binding.apply {
            ViewUtils.setVisible(progressBar, false)
            ViewUtils.setVisible(themeAppealList, true)
        }
    }
}
