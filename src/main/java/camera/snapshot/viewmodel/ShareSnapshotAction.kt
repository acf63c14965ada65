/*
 * Shares the snapshot JPEG from the app's images directory by sending its content URI with
 * ACTION_SEND.
 */
package camera.snapshot.viewmodel

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.cyrafen.krona.ui.dialogs.cameraSnapshot.CameraSnapshotDialog
import app.input.FileUtils
import java.io.File

class ShareSnapshotAction(private val dialog: CameraSnapshotDialog) : () -> Unit {
    override fun invoke() {
        val imageFile = File(with(FileUtils) { dialog.requireContext().imagesDirectory }, "snapshot.jpg")
        val context = dialog.requireContext()
        // getUriForFile throws IllegalArgumentException unless the file lies under a path
        // configured for the provider with this authority.
        val imageUri = FileProvider.getUriForFile(
            context,
            "com.cyrafen.krona.provider",
            imageFile
        )
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // The wildcard type lets any app that accepts images receive it.
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri.toString()))
        }
        context.startActivity(shareIntent)
    }
}
