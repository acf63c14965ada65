/*
 * Switches an active widget off by clearing enabled on the item itself and then saving it through
 * the fragment's view model.
 */
package ui.home.widgets

import com.cyrafen.krona.domain.model.FacilityControls
import com.cyrafen.krona.ui.fragments.buttons.ButtonsOnMainFragment
import app.viewbinding.ActiveWidgetBinding

class DisableActiveWidgetAction(
    private val fragment: ButtonsOnMainFragment
) : Function3<FacilityControls, Int, ActiveWidgetBinding, Unit> {
    override fun invoke(item: FacilityControls, position: Int, binding: ActiveWidgetBinding) {
        // The flag is set before the save, so the write carries it.
        item.apply {
            enabled = false
        }
        fragment.viewModel.updateControl(item)
    }
}
