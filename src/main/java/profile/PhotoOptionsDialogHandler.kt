/*
 * Shows a photo options dialog for the profile fragment when invoked with true, and does nothing
 * on false. The option list and the click listener depend on whether the current user has an
 * avatar URI.
 */
package profile

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.more.profile.ProfileFragment
import app.ui.main.PhotoOptionsClickListener
import app.ui.main.PhotoOptionsListener

class PhotoOptionsDialogHandler(private val fragment: ProfileFragment) : (Boolean) -> Unit {
    override fun invoke(requestPermissions: Boolean) {
        if (requestPermissions) {
            val avatarUri = fragment.viewModel.user.value?.avatarUri
            // A null user also takes this branch, since the safe call yields null.
            if (avatarUri == null) {
                val options = fragment.resources.getStringArray(R.array.profile_alert_set_photo)
                val data = MaterialAlertDialogBuilder(fragment.requireContext())
                data.setItems(options, PhotoOptionsClickListener(options, fragment, 1))
                data.show()
            } else {
                // When an avatar exists, the delete-photo options are shown and
                // PhotoOptionsListener handles the clicks.
                val options = fragment.resources.getStringArray(R.array.profile_alert_delete_photo)
                val data = MaterialAlertDialogBuilder(fragment.requireContext())
                data.setItems(options, PhotoOptionsListener(options, fragment, 1))
                data.show()
            }
        }
    }
}
