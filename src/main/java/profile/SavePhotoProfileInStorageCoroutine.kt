/*
 * Delegates saving the photo URI under the given file name to the repository.
 */
package profile

import android.net.Uri

internal suspend fun ProfileViewModel.savePhotoProfileInStorageCoroutine(photoUri: Uri?, file: String) {
    repository.savePhotoInTheStorage(photoUri, file)
}
