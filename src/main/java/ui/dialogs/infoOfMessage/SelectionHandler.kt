/*
 * On a row tap, stores the position as the category or theme index, posts a message built from the
 * row to the support repository, and closes the dialog.
 */
package ui.dialogs.infoOfMessage

import androidx.navigation.fragment.findNavController
import app.viewbinding.MessageItemBinding
import com.cyrafen.krona.ui.dialogs.infoOfMessage.InfoOfMessageDialog
import com.cyrafen.krona.domain.model.InfoOfMessage

/**
 * Handles list item selection.
 */
class SelectionHandler(
    private val dialog: InfoOfMessageDialog
) : (InfoOfMessage, Int, MessageItemBinding) -> Unit {

    override fun invoke(item: InfoOfMessage, position: Int, binding: MessageItemBinding) {
        with(dialog.viewModel) {
            // A null subText takes the category branch, and rows from ThemeMapHandler always do.
            if (item.subText == null) {
                selectedCategoryId = (position)
                repository.selectedCategoryId = position
            } else {
                selectedThemeId = (position)
                repository.selectedFacilityId = position
                repository.selectedId = item.idObject
            }
            // The tapped position replaces the item's own index, and a null subText becomes an
            // empty string.
            val currentAppeal = InfoOfMessage(item.text, item.subText ?: "", position, item.idObject)

            repository.postMessage(currentAppeal)
            dialog.findNavController().popBackStack()

        }
    }
}
