/*
 * Clears the photo of the shown facility, and does nothing when no facility info is loaded. It
 * resets the in-memory photoUri and removes that facility's stored photo entry. It then hands the
 * card repository the uri stored under the actual facility's key, or null when none is stored.
 */
package app.ui.main

import android.net.Uri
import androidx.datastore.preferences.core.stringPreferencesKey

class DeletePhotoCoroutine(private val outerViewModel: MainViewModel) {
    suspend fun execute() {
        outerViewModel.facilityInfo.value?.let {
            it.photoUri = null
            val key = stringPreferencesKey(
                "${outerViewModel.mainRepository.getActualFacilityId()}_PHOTO_FACILITY"
            )
            // This value is read before the removal below, so when both keys name the same
            // facility the old uri is still found.
            val uri = outerViewModel.mainRepository.getValue(key)
            val keyPhoto = stringPreferencesKey("${it.id}_PHOTO_FACILITY")
            outerViewModel.mainRepository.removeValue(keyPhoto)
            outerViewModel.moreRepository.processPhoto(
                if (uri != null) {
                    Uri.parse(uri)
                } else {
                    null
                }
            )
        }
    }
}
