/*
 * A no-argument callback that closes the given snapshot dialog when invoked.
 */
package camera.snapshot.viewmodel

import com.cyrafen.krona.ui.dialogs.cameraSnapshot.CameraSnapshotDialog

class DismissDialogAction(private val dialog: CameraSnapshotDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
