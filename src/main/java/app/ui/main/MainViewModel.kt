/*
 * Holds the state of the main screen and starts its work. Most LiveData fields are taken once from
 * the repositories at construction. Helper classes in this package reach back through the public
 * repository fields to do the actual work. Each action method starts a coroutine through the base
 * class launch and returns at once.
 */
package app.ui.main

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Facility
import com.cyrafen.krona.domain.model.FacilityControls
import com.cyrafen.krona.domain.model.FacilityInfo
import com.cyrafen.krona.domain.model.NegativeBalance
import com.cyrafen.krona.domain.model.Story
import com.cyrafen.krona.domain.model.User
import com.cyrafen.krona.domain.model.Zone
import java.io.File
import repository.CardRepository
import repository.MainRepository
import repository.PushRepository
import repository.StoriesRepository
import repository.SupportRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

class MainViewModel(
    val mainRepository: MainRepository,
    val moreRepository: CardRepository,
    val supportRepository: SupportRepository,
    val storiesRepository: StoriesRepository,
    val pushRepository: PushRepository,
) : BaseViewModel(mainRepository) {

    /**
     * These objects come straight from the repositories, and the view model adds no transformation
     * of its own.
     */
    val facilities: LiveData<List<Facility>> = mainRepository.getFacilities()
    val user: LiveData<User> = moreRepository.user
    val stories: LiveData<List<Story>> = storiesRepository.storiesLiveData
    val negativeBalance: LiveData<NegativeBalance> = mainRepository.getNegativeBalance()
    @JvmField
    val facilityInfo: LiveData<FacilityInfo> = mainRepository.getFacilityInfo()
    val facilityControls: LiveData<List<FacilityControls>> = mainRepository.getFacilityControls()
    @JvmField
    val facilityTitle: LiveData<String> = mainRepository.getFacilityTitle()
    @JvmField
    val hasAlarm: LiveData<Boolean> = mainRepository.getHasAlarm()
    val photoFile: LiveData<File> = moreRepository.file
    /**
     * SetAllGuardCoroutine posts the updated zone list here after a guard change.
     */
    val zonesData = SingleEventLiveData<List<Zone>>()

    /**
     * This is the same object as zonesData, not a separate stream.
     */
    val zonesView = zonesData

    @JvmField
    var lockEnabled: Boolean? = null
    @JvmField
    var isReady = false
    var isSaving = false
    @JvmField
    var zoneListExpanded = false

    /**
     * True once the stories were opened (or their reveal is switched off), so they are not opened
     * again by themselves.
     */
    var storiesOpened = false

    init {
        // Initial data load, one repository after another
        launch {
            // loadStories launches its own coroutine, so this call returns without waiting for the
            // stories to arrive.
            loadStories()
            updateMain()
            supportRepository.getRegions()
            moreRepository.initUser()
            pushRepository.checkCurrentToken()
        }
    }
    fun refresh() {
        launch { mainRepository.refresh() }
    }

    /**
     * A facility picked in the list becomes the actual one and the screen reloads for it.
     */
    fun selectFacility(facility: Facility) {
        // The facility's rid is what becomes the actual facility id.
        launch { ActualFacilityCoroutine(this@MainViewModel, facility.rid).execute() }
    }

    fun updateFacilities() {
        launch { mainRepository.updateFacilities() }
    }

    fun deletePhoto() {
        launch { DeletePhotoCoroutine(this@MainViewModel).execute() }
    }

    fun loadStories() {
        launch {
            storiesRepository.getStories()
        }
    }

    /**
     * Switching the reveal off counts as opened.
     */
    fun setStoriesEnabled(enabled: Boolean) {
        storiesOpened = !enabled
    }
}
