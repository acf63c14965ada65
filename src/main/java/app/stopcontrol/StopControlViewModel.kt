package app.stopcontrol

import androidx.lifecycle.MutableLiveData
import repository.MainRepository
import ui.base.BaseViewModel

class StopControlViewModel(val repository: MainRepository) : BaseViewModel(repository) {

    var currentPeriodId: String? = null

    val loading2 = MutableLiveData<Boolean?>()

    /**
     * loadingState is the same object as loading2, so a write through either name is seen through
     * both.
     */
    val loadingState = loading2

    val frozenInfo = repository.getFrozenInfo()

    val helpInfo = repository.getHelpInfo()

    val periods = repository.getPeriods()

    /** Reads the suspension of [currentPeriodId] (the facility; null is the chosen one). */
    fun launchInitContent() = launch { repository.initContent(currentPeriodId) }
}
