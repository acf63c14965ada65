/*
 * Switches a disabled widget back on by setting enabled to true on the item itself and then saving
 * it through the fragment's view model.
 */
package ui.home.widgets

import com.cyrafen.krona.domain.model.FacilityControls
import com.cyrafen.krona.ui.fragments.buttons.ButtonsOnMainFragment
import app.viewbinding.DisabledWidgetBinding

class EnableDisabledWidgetAction(
    private val fragment: ButtonsOnMainFragment
) : Function3<FacilityControls, Int, DisabledWidgetBinding, Unit> {
    override fun invoke(item: FacilityControls, position: Int, binding: DisabledWidgetBinding) {
        item.apply {
            enabled = true
        }
        fragment.viewModel.updateControl(item)
    }
}
