/*
 * Posted task that scrolls the facility list to a given row and then shows the list's container,
 * so the scroll happens before the list becomes visible.
 */
package ui.dialogs

import androidx.recyclerview.widget.RecyclerView
import databinding.DialogFacilityBinding as FacilityDialogBinding
import util.setVisible

class ScrollRunnable(
    private val position: Int,
    private val recyclerView: RecyclerView,
    private val binding: FacilityDialogBinding
) : Runnable {
    override fun run() {
        // Positions 0 and 1 leave the scroll where it is; for example, position 5 scrolls so that
        // row 5 is in view.
        if (position >= 2) {
            recyclerView.scrollToPosition(position)
        }
        binding.containerFacilities.setVisible(true)
    }
}
