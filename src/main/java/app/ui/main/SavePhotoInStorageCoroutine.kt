/*
 * Suspends while the card repository saves the photo at the uri under the given name.
 */
package app.ui.main

import android.net.Uri

class SavePhotoInStorageCoroutine(private val viewModel: MainViewModel, private val photoUri: Uri, private val photoName: String) {
    suspend fun execute() {
        viewModel.moreRepository.savePhotoInTheStorage(photoUri, photoName)
    }
}
