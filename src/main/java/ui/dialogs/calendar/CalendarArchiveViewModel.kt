package ui.dialogs.calendar

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.CameraFilter
import com.kizitonwose.calendarview.model.CalendarDay
import org.threeten.bp.LocalDate
import repository.CameraRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

class CalendarArchiveViewModel(
    val repository: CameraRepository
) : BaseViewModel(repository) {

    /**
     * noSelection and currentItem each start from a separate LocalDate.now() call.
     */
    val noSelection: LocalDate = LocalDate.now()
    var archiveItems: ArrayList<LocalDate> = ArrayList()

    var currentItem: LocalDate = LocalDate.now()
    var selectedIndex: Int = 0
    var selectedItem: LocalDate? = null
    var cameraFilter: CameraFilter? = null

    /** The camera whose archive is shown (the dialog's "cameraId" argument). */
    var cameraId: Int = 0
    var selectedDay: CalendarDay? = null
    var selectedDate: LocalDate? = null
    var displayedMonth: LocalDate = LocalDate.now()
    /** The shown month's days that have records. */
    val markedDates = mutableListOf<LocalDate>()

    /**
     * CalendarArchiveCameraLoader posts null here when the repository returns nothing.
     */
    val archiveLiveData = SingleEventLiveData<List<LocalDate>>()
    val archiveDates: LiveData<List<LocalDate>> = archiveLiveData
    /**
     * The same object as BaseViewModel's loading, under the loader's name.
     */
    val loadingLiveData: SingleEventLiveData<Boolean> = mutableLoading
    val emptyLiveData = SingleEventLiveData<Boolean>()
    val empty: SingleEventLiveData<Boolean> = emptyLiveData
    val mutableClose = SingleEventLiveData<Boolean>()
    val close: LiveData<Boolean> = mutableClose

    /** The days of [month] that have records, as dates of that month. */
    suspend fun loadCameraArchive(cameraId: Int, year: Int, month: Int) {
        currentItem = LocalDate.of(year, month, 1)
        CalendarArchiveCameraLoader(this, year, month, 1).load()
    }
}
