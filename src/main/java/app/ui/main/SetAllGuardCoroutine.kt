/*
 * Arms or disarms each zone of the shown facility that is not yet in the wanted state, sending one
 * setGuard call per zone and reporting progress before each. The zone list, with updated statuses,
 * is then posted to zonesData and onDone runs. A collected error message goes to onErrorMessage
 * unless App.initLock is set.
 */
package app.ui.main

import android.content.Context
import com.cyrafen.krona.App
import com.cyrafen.krona.R
import util.toIntOrZero

class SetAllGuardCoroutine(private val outerViewModel: MainViewModel, private val lock: Boolean, private val onDone: () -> Unit, private val onProgressChanged: (progress: Int) -> Unit, private val appContext: Context, private val onErrorMessage: (message: String) -> Unit) {
    suspend fun execute() {
        val facility = outerViewModel.facilityInfo.value?.name
        var progress = 0
        val zones = outerViewModel.facilityInfo.value?.zones?.one
        val status = if (lock) "closed" else "opened"
        // Only zones that need changing are counted: when locking with 4 of 6 zones open, this
        // gives 4, so each step adds 100 / 4 = 25.
        val zonesQty = zones?.filter { it.status != status }?.size
        // An empty value means no failure so far. It becomes null if setGuard returns null, which
        // also stops any further commands.
        var error: String? = ""
        if (zones == null) return
        zones.map {
            // No further commands are sent once one has failed
            if (error?.isEmpty() == true && it.status != status) {
                val command = if (lock) "on" else "off"
                // Without a facility name no command is sent and progress stays unchanged.
                facility?.let { name ->
                    progress += 100 / zonesQty.toIntOrZero()
                    onProgressChanged(progress)
                    error = outerViewModel.mainRepository.setGuard(it.code, command)?.let { response ->
                        if (response.code == 200) {
                            it.status = status
                            // On success the zone status is updated in place and error keeps its
                            // empty value.
                            error
                        } else {
                            if (lock)
                                appContext.getString(R.string.main_error_set_on_lock, it.name, response.message)
                            else
                                appContext.getString(R.string.main_error_set_off_lock, it.name, response.message)
                        }
                    }
                }
            }
            it
        }.let { zonesList ->
            outerViewModel.zonesData.postValue(zonesList)
        }
        onDone()
        error?.let {
            if (it.isNotEmpty() && !App.initLock) onErrorMessage(it)
        }
    }
}
