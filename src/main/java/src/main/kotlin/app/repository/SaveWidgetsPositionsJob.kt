package app.repository

import androidx.datastore.preferences.core.stringPreferencesKey
import com.cyrafen.krona.domain.model.FacilityControls
import com.cyrafen.krona.domain.model.Widget

internal suspend fun MainRepositoryImpl.SaveWidgetsPositionsJob(list: List<FacilityControls>) {
    // The list index becomes the saved position, so list order is the stored order.
    val widgets = list.mapIndexed { index, it ->
        Widget(it.title, it.enabled, index)
    }

    // One entry per facility, e.g. facilityId 12 gives "12_WIDGETS".
    val key = stringPreferencesKey("${facilityId}_WIDGETS")
    app.cache.SaveListCoroutine(widgets, key)
    facilityControls.value = list
}
