/*
 * A view click callback that ignores the clicked view and closes the snapshot dialog.
 */
package camera.snapshot.viewmodel

import android.view.View
import com.cyrafen.krona.ui.dialogs.cameraSnapshot.CameraSnapshotDialog

class DismissOnClickListener(private val dialog: CameraSnapshotDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
