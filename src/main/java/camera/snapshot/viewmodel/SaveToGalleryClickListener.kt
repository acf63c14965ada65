/*
 * On click, asks for confirmation; once confirmed, it saves the dialog's decoded bitmap to the
 * gallery if one exists, and closes the dialog either way.
 */
package camera.snapshot.viewmodel

import android.view.View
import com.cyrafen.krona.ui.dialogs.cameraSnapshot.CameraSnapshotDialog
import util.saveConfirmation
import util.showConfirmation

class SaveToGalleryClickListener(private val dialog: CameraSnapshotDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.showConfirmation(saveConfirmation) {
            dialog.viewModel.bitmap?.let {
                dialog.viewModel.saveSnapshotToGallery(it)
            }
            dialog.dismiss()
        }
    }
}
