/*
 * Sets the picked uri on the shown facility and saves it under that facility's photo key, and does
 * nothing without facility info.
 */
package app.ui.main

import android.net.Uri
import androidx.datastore.preferences.core.stringPreferencesKey

class SavePhotoCoroutine(private val viewModel: MainViewModel, private val photoUri: Uri?) {
    suspend fun execute() {
        viewModel.facilityInfo.value?.let {
            it.photoUri = photoUri
            val key = stringPreferencesKey("${it.id}_PHOTO_FACILITY")
            // A null uri is saved as the text "null", because toString is called on the nullable
            // value.
            viewModel.mainRepository.putValue(key, photoUri.toString())
        }
    }
}
