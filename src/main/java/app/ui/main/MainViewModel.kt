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
     * Each LiveData is taken once, at construction, from its repository; observers see whatever
     * that source emits.
     */
    val facilities: LiveData<List<Facility>> = mainRepository.getFacilities()
    val user: LiveData<User> = moreRepository.getUser()
    val stories: LiveData<List<Story>> = storiesRepository.getStories()
    val negativeBalance: LiveData<NegativeBalance> = mainRepository.getNegativeBalance()
    val facilityInfo: LiveData<FacilityInfo> = mainRepository.getFacilityInfo()
    val facilityControls: LiveData<List<FacilityControls>> = mainRepository.getFacilityControls()
    val facilityTitle: LiveData<String> = mainRepository.getFacilityTitle()
    val hasAlarm: LiveData<Boolean> = mainRepository.getHasAlarm()
    val photoFile: LiveData<File> = moreRepository.getPhotoFile()
    val zonesData = SingleEventLiveData<List<Zone>>()

    /**
     * The same instance as zonesData, not a copy.
     */
    val zonesView = zonesData

    /**
     * Null until assigned, which is distinct from false.
     */
    var lockEnabled: Boolean? = null
    var isBusy = false
    var isSaving = false

    init {
        // Initial data load, one repository after another
        launch {
            // loadStories hands its work to a separate launch, so this call returns without
            // suspending on the story load.
            loadStories()
            supportRepository.refresh()
            moreRepository.refresh()
            pushRepository.refresh()
        }
    }
    fun loadStories() {
        launch {
            storiesRepository.loadStories()
        }
    }

    /**
     * Forwards the flag to storiesRepository unchanged.
     */
    fun setStoriesEnabled(enabled: Boolean) {
        storiesRepository.setStoriesEnabled(enabled)
    }
}
