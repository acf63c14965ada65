/*
 * Diff rules for Contract lists: two entries are the same item when their ids match, and they need
 * no redraw only when the whole Contract values are equal.
 */
package adapters

import ui.base.DualListAdapter
import com.cyrafen.krona.domain.model.Contract

class ContractDiffCallback : DualListAdapter<Contract>() {
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean =
        oldItems[oldPosition].id == newItems[newPosition].id

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean =
        oldItems[oldPosition] == newItems[newPosition]
}
