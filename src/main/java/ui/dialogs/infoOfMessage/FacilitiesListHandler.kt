/*
 * Turns a received facility list into message rows tagged with the selected theme index and stores
 * them on the view model. In object mode the rows are shown at once; otherwise the themes are
 * loaded instead.
 */
package ui.dialogs.infoOfMessage

import com.cyrafen.krona.domain.model.Facility
import com.cyrafen.krona.domain.model.InfoOfMessage
import com.cyrafen.krona.ui.dialogs.infoOfMessage.InfoOfMessageDialog
import util.setVisible

class FacilitiesListHandler(
    private val dialog: InfoOfMessageDialog
) : (List<Facility>) -> Unit {

    override fun invoke(p1: List<Facility>) {
        val vm = dialog.viewModel
        vm.messages = p1.map { facility ->
            InfoOfMessage(
                facility.name,
                facility.uniqNumber,
                dialog.viewModel.selectedThemeId,
                facility.rid
            )
        }
        // Objects are listed directly; otherwise the themes are loaded first.
        if (dialog.navArgs.isObject) {
            dialog.adapter.submitList(vm.messages)
        } else
        if (!dialog.navArgs.isObject) {
           // getTheme only publishes a map to themeLiveData, so no list is submitted in this
           // branch.
           with(vm) { launch {
               getTheme(vm)
           } }
        }
        // This runs in both branches, so the list becomes visible even while themes are still
        // loading.
        dialog.binding.apply {
            progressBar.setVisible(false)
            themeAppealList.setVisible(true)
        }
    }
}
