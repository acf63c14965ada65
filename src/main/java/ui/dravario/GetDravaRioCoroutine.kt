package ui.dravario

import androidx.datastore.preferences.core.booleanPreferencesKey
import com.cyrafen.krona.domain.model.ItemWiFi
import util.toBooleanOrFalse

suspend fun DravaRioViewModel.getDravaRio(
    id: Int
) {
    val theme = repository.getValue(booleanPreferencesKey("THEME"))
    // A null result from loadDravaRio sets wifiItems to null, not to an empty list.
    wifiItems.value = repository.loadDravaRio(id)
        ?.map { wiFi -> ItemWiFi(filter, wiFi, theme.toBooleanOrFalse()) }
        ?.toList()
}
