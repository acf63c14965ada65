/*
 * Handles a permission result. When it is granted, it shows a list dialog with set-photo options
 * if the cached facility has no photo, or delete-photo options if it has one; a denied result does
 * nothing.
 */
package app.ui.main

import androidx.appcompat.app.AlertDialog
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.main.MainFragment

class PhotoDialogLauncher(
    private val fragment: MainFragment
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            val photo = fragment.viewModel.facilityInfo.value?.photo
            if (photo == null) {
                val items = fragment.resources.getStringArray(R.array.main_alert_set_photo)
                AlertDialog.Builder(fragment.requireContext())
                    .apply {
                        // The listener gets the same items array that the dialog shows.
                        setItems(items, PhotoOptionsListener(items, fragment, 0))
                        show()
                    }
            } else {
                val items = fragment.resources.getStringArray(R.array.main_alert_delete_photo)
                AlertDialog.Builder(fragment.requireContext())
                    .apply {
                        setItems(items, PhotoOptionsClickListener(items, fragment, 0))
                        show()
                    }
            }
        }
    }
}
