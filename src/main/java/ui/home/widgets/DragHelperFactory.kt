/*
 * Builds active-widget view holders whose drag handle starts a reorder drag through the fragment's
 * touch helper.
 */
package ui.home.widgets

import adapters.FacilityControlsViewHolder
import app.viewbinding.ActiveWidgetBinding
import com.cyrafen.krona.ui.fragments.buttons.ButtonsOnMainFragment

class DragHelperFactory(
    private val fragment: ButtonsOnMainFragment
) : Function1<ActiveWidgetBinding, FacilityControlsViewHolder> {
    override fun invoke(binding: ActiveWidgetBinding) =
        FacilityControlsViewHolder(binding) { viewHolder ->
            if (fragment.activeWidgetsAdapter.itemCount > 1) {
                fragment.touchHelper.startDrag(viewHolder)
            }
        }
}
