/*
 * Caches a received theme map in the view model and the repository, then lists its values as rows
 * using the selected category index, with null subText and id 0.
 */
package ui.dialogs.infoOfMessage

import com.cyrafen.krona.domain.model.InfoOfMessage
import com.cyrafen.krona.ui.dialogs.infoOfMessage.InfoOfMessageDialog

class ThemeMapHandler(
    private val dialog: InfoOfMessageDialog
) : (Map<String, String>) -> Unit {

    override fun invoke(p1: Map<String, String>) {
        val vm = dialog.viewModel
        vm.themes = p1
        vm.repository.theme = p1
        val infos = p1.toList().map { (_, value) ->
            InfoOfMessage(value ?: "", null, vm.selectedCategoryId, 0)
        }
        dialog.adapter.submitList(infos)
    }
}
