package app.input

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.cyrafen.krona.R

/**
 * Offers to take a photo or to choose one from the gallery, and starts the chosen one on the
 * fragment's launcher; the picture comes back through that launcher's result.
 */
class ImagePicker(private val fragment: Fragment) {

    fun pickImage(
        galleryLauncher: ActivityResultLauncher<Intent>,
        cameraLauncher: ActivityResultLauncher<Intent>
    ) {
        // The entries are camera, then gallery, as in the photo option dialogs.
        val options = fragment.resources.getStringArray(R.array.profile_alert_set_photo)
        AlertDialog.Builder(fragment.requireContext())
            .setItems(options) { _, which ->
                if (which == 0) {
                    cameraLauncher.launch(CameraIntents.createCaptureIntent(fragment.requireContext()))
                } else {
                    galleryLauncher.launch(CameraIntents.pickImageIntent)
                }
            }
            .show()
    }
}
