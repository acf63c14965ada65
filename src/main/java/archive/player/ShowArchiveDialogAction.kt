/*
 * Click handler that opens the archive calendar dialog as a child of the given player page, seeded
 * with the view model's current dayIndex.
 */
package archive.player

import android.view.View
import ui.dialogs.calendar.CalendarArchiveDialog
import ui.dialogs.calendar.CameraIdBundleInitializer
import util.withArguments

class ShowArchiveDialogAction(private val fragment: ArchivePlayerFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val dialog = CalendarArchiveDialog()
        dialog.withArguments(CameraIdBundleInitializer(fragment.viewModel.dayIndex))
        dialog.show(fragment.childFragmentManager, null)
    }
}
