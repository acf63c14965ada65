/*
 * Backs the snapshot dialog: it exposes the repository's snapshot stream, keeps the last decoded
 * bitmap for the gallery action, and hands both saves to the base class's launch.
 */
package camera.snapshot.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import ui.base.BaseViewModel
import com.cyrafen.krona.domain.model.Snapshot
import repository.CameraRepository

class CameraSnapshotViewModel(private val repository: CameraRepository) : BaseViewModel(repository) {

    val snapshotLiveData: LiveData<Snapshot> = repository.observeSnapshot()
    var bitmap: Bitmap? = null

    fun saveSnapshotImage(bytes: ByteArray) {
        launch {
            repository.saveSnapshotImage(bytes)
        }
    }

    fun saveSnapshotToGallery(bitmap: Bitmap) {
        launch {
            repository.saveSnapshotToGallery(bitmap)
        }
    }
}
