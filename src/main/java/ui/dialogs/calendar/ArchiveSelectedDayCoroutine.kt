/*
 * Runs in the view model's coroutine and loads the clicked day's archive for the current camera.
 * It raises the loading flag, calls the repository, lowers the flag, then posts the close signal.
 */
package ui.dialogs.calendar

import app.request.ArchiveDayRequest
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import util.orZero
import util.toDate

internal fun CalendarArchiveViewModel.getArchiveSelectedDay(dateClicked: LocalDate) {
    launch {
        mutableLoading.postValue(true)
        val date = dateClicked.toString().toDate(7)?.time.orZero()
        repository.getArchiveDay(ArchiveDayRequest(cameraId, dateClicked.format(DateTimeFormatter.ISO_DATE)), date)
        mutableLoading.postValue(false)
        mutableClose.postValue(true)
    }
}
