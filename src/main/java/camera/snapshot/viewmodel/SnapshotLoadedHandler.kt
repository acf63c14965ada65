/*
 * Handles each snapshot update: once the snapshot is loaded, the preview bytes are decoded,
 * persisted, turned into a bitmap kept on the view model for saving, and shown with Glide; the
 * spinner hides in every case.
 */
package camera.snapshot.viewmodel

import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.cyrafen.krona.domain.model.Snapshot
import com.cyrafen.krona.domain.model.decodePreviewImage
import com.cyrafen.krona.ui.dialogs.cameraSnapshot.CameraSnapshotDialog
import app.viewbinding.DialogCameraSnapshotBinding
import util.orZero
import util.setVisible

class SnapshotLoadedHandler(
    private val binding: DialogCameraSnapshotBinding,
    private val dialog: CameraSnapshotDialog
) : (Snapshot) -> Unit {
    override fun invoke(snapshot: Snapshot) {
        if (snapshot.loaded.toBoolean()) {
            val bytes = snapshot.image.decodePreviewImage()
            bytes?.let { dialog.viewModel.saveSnapshotImage(it) }
            // With no preview bytes, an empty array of length 0 is decoded, so the bitmap is null.
            val bitmap = BitmapFactory.decodeByteArray(bytes ?: ByteArray(0), 0, (bytes?.size).orZero())
            dialog.viewModel.bitmap = bitmap
            Glide.with(dialog.requireContext())
                .load(bitmap)
                .into(binding.snapshotImage)
        }

        binding.progressBar.setVisible(false)
    }
}
