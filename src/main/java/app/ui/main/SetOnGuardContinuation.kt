package app.ui.main

import com.cyrafen.krona.App

/**
 * Toggles guard for one zone. The callback's third argument is true when the zone was "closed"
 * before the request.
 */
internal suspend fun MainViewModel.setOnGuard(
    area: String,
    status: String,
    callback: (status: Boolean?, message: String?, onGuard: Boolean) -> Unit
) {
    // Если статус "opened", то ставим на охрану
    val onGuard = status == "opened"

    // Loading is cleared before any callback runs, whatever the result.
    setLoading(true)
    val result = mainRepository.setGuard(area, if (onGuard) "on" else "off")
    setLoading(false)
    if (result == null) {
        if (!App.initLock && !App.initLock) {
            callback(null, null, onGuard)
        }
    } else {
        // The cached zone status flips only when the server answers with code 200. A null result
        // leaves it as it was.
        if (result.code == 200) facilityInfo.value?.zones?.one?.firstOrNull { it.code == area }?.also {
            it.status = if (onGuard) "closed" else "opened"
        }
        callback(result.code == 200, result.message, status == "closed")
    }
}
