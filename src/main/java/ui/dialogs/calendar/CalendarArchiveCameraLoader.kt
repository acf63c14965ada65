/*
 * Loads one month's camera archive for the calendar dialog. It requests per-day values from the
 * repository, keeps the days whose value is positive as dates, and posts them, switching the
 * loading flag on before and off after.
 */
package ui.dialogs.calendar

import app.request.CameraArchiveRequest
import org.threeten.bp.LocalDate

class CalendarArchiveCameraLoader(
    private val viewModel: CalendarArchiveViewModel,
    private val year: Int,
    private val month: Int,
    private val day: Int,
) {

    /**
     * Dates are built from viewModel.currentItem, so it must already lie in the requested month.
     */
    suspend fun load() {
        viewModel.loadingLiveData.postValue(true)
        val result = viewModel.repository.getCameraArchive(
            CameraArchiveRequest(
                cameraId = viewModel.cameraId,
                year = year,
                month = month
            )
        )
        // A null result stays null through both steps, so null is posted as the archive list.
        val hasArchive = result?.map { it.toInt() > 0 }
        // Index i becomes the month's day i + 1. For example, flags [true, false, true] give
        // days 1 and 3.
        val archiveItems: List<LocalDate>? = hasArchive
            ?.mapIndexed { index: Int, has: Boolean ->
                if (has) viewModel.currentItem.withDayOfMonth(
                    index + 1
                ) else null
            }
            ?.filterNotNull()
        viewModel.archiveLiveData.postValue(archiveItems)
        viewModel.loadingLiveData.postValue(false)
    }

}
