/*
 * Saves each control's title, enabled flag and list index under a per-facility key, so facility 7
 * uses "7_WIDGETS". It then publishes the reordered list.
 */
package app.repository

import androidx.datastore.preferences.core.stringPreferencesKey
import app.cache.saveList
import com.cyrafen.krona.domain.model.FacilityControls
import com.cyrafen.krona.domain.model.Widget

internal suspend fun MainRepositoryImpl.SaveWidgetsPositionsJob(list: List<FacilityControls>) {
    val widgets = list.mapIndexed { index, it ->
        Widget(it.title.orEmpty(), it.enabled, index)
    }

    val key = stringPreferencesKey("${facilityId}_WIDGETS")
    dataStore.saveList(widgets, key)
    facilityControls.value = list
}
