package ui.home.widgets

import adapters.DisabledWidgetViewHolder
import app.viewbinding.DisabledWidgetBinding

/**
 * Wraps a disabled widget binding in a DisabledWidgetViewHolder and keeps no state.
 */
object DisabledWidgetHolderFactory :
    Function1<DisabledWidgetBinding, DisabledWidgetViewHolder> {
    override fun invoke(binding: DisabledWidgetBinding) =
        DisabledWidgetViewHolder(binding)
}
