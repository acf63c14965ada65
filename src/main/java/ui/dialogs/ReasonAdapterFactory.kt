/*
 * Builds each ReasonViewHolder with the title of the view model's selected reason, read at
 * creation time, or an empty string when no reason is selected.
 */
package ui.dialogs

import adapters.ReasonViewHolder
import com.cyrafen.krona.ui.dialogs.ReasonDialog
import app.viewbinding.ReasonBinding

class ReasonAdapterFactory(
    private val dialog: ReasonDialog
) : (ReasonBinding) -> ReasonViewHolder {

    override fun invoke(binding: ReasonBinding): ReasonViewHolder {
        val title = dialog.viewModel.selectedReason?.title ?: ""
        return ReasonViewHolder(binding, title)
    }
}
