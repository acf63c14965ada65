/*
 * Runs the zone check requests for the zone screen and publishes each outcome through a
 * single-event stream. Facility info is read straight from the repository. Each action starts a
 * coroutine. The two check calls raise the loading flag around the repository call, while stopping
 * a check leaves the flag alone.
 */
package kts

import androidx.lifecycle.LiveData
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData
import com.cyrafen.krona.domain.model.FacilityInfo
import com.cyrafen.krona.domain.model.Signal
import com.cyrafen.krona.domain.model.TestZone
import com.cyrafen.krona.domain.model.Zone
import repository.MainRepository

/**
 * [BaseViewModel] of [KtsFragment]
 */
class KtsViewModel(val repository: MainRepository) : BaseViewModel(repository) {

    /** Facility info */
    val facilityInfo: LiveData<FacilityInfo> = repository.facilityInfo()

    private val mutableKtsvCheck = SingleEventLiveData<Boolean>()
    /** Get KTSV check state */
    val ktsvCheck: SingleEventLiveData<Boolean> = mutableKtsvCheck

    private val mutableTestZone = SingleEventLiveData<TestZone?>()
    /** Get KTS check state */
    val testZone: SingleEventLiveData<TestZone?> = mutableTestZone

    private val mutableSignals = SingleEventLiveData<List<Signal>>()
    /** Get signals state */
    val signals: SingleEventLiveData<List<Signal>> = mutableSignals

    fun ktsvCheck() {
        launch {
            setLoading(true)
            val result = repository.checkKtsv()
            setLoading(false)
            // The result is set after loading is cleared, so the flag is already down when
            // observers receive it.
            mutableKtsvCheck.setValue(result)
        }
    }

    fun ktsCheck(zone: Zone) {
        launch {
            setLoading(true)
            val testZone = repository.checkKts(zone)
            setLoading(false)
            mutableTestZone.setValue(testZone)
        }
    }

    fun stopCheckKts(testZone: TestZone) {
        launch {
            // A null stop result or a null signals list is published as an empty list.
            val signals = repository.stopKtsCheck(testZone)?.signals
            mutableSignals.setValue(signals.orEmpty())
        }
    }

}
