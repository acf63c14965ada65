package ui.dialogs.calendar

import com.cyrafen.krona.domain.model.CameraFilter
import repository.CameraRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

class CalendarArchiveViewModel(
    val repository: CameraRepository
) : BaseViewModel(repository) {

    /**
     * noSelection and currentItem each start from a separate z0() call.
     */
    val noSelection = ki.f_2.z0()
    var archiveItems: ArrayList<ki.f_2> = ArrayList()

    var currentItem: ki.f_2 = ki.f_2.z0()
    var selectedIndex: Int = 0
    var selectedItem: ki.f_2? = null
    var cameraFilter: CameraFilter? = null

    /**
     * CalendarArchiveCameraLoader posts null here when the repository returns nothing.
     */
    val archiveLiveData = SingleEventLiveData<List<ki.f_2>>()
    val loadingLiveData = SingleEventLiveData<Boolean>()
    /**
     * Same objects as the *LiveData fields, only under shorter names.
     */
    val loading: SingleEventLiveData<Boolean> = loadingLiveData
    val emptyLiveData = SingleEventLiveData<Boolean>()
    val empty: SingleEventLiveData<Boolean> = emptyLiveData

}
