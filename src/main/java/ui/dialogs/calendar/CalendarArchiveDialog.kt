/*
 * Shows the archive calendar dialog for one camera. The camera id comes from the fragment
 * arguments. The dialog sets up the calendar view with a locale-ordered week and attaches
 * CalendarDayBinder and MonthScrollHandler, which share this dialog's binding and view model. The
 * view model is the shared state: selectedDay and selectedDate come from clicks in DayViewHolder,
 * markedDates comes from archiveDates, and the positive button sends the selected day to
 * getArchiveSelectedDay. The loading and close signals drive the progress bar and dismissal.
 */
package ui.dialogs.calendar

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.DialogCalendarArchiveBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.WeekFields
import util.observeData
import util.onClick
import util.orZero
import util.setVisible
import java.util.Locale

class CalendarArchiveDialog : DialogFragment(R.layout.dialog_calendar_archive) {

    val binding by viewBinding(DialogCalendarArchiveBinding::bind)
    val viewModel: CalendarArchiveViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.positiveView.onClick {
            // Nothing happens if no day has been selected yet.
            viewModel.selectedDay?.let { date ->
                val dateClicked = LocalDate.now().withYear(date.date.year).withMonth(date.date.monthValue)
                    .withDayOfMonth(date.date.dayOfMonth)
                viewModel.getArchiveSelectedDay(dateClicked)
            }
        }

        binding.cancelView.onClick {
            dismiss()
        }

        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        var daysOfWeek = DayOfWeek.values()
        // Rotate the week so that it starts with the locale's first day.
        if (firstDayOfWeek != DayOfWeek.MONDAY) {
            // The week is rotated so it starts on the locale's first day. For example, if SUNDAY
            // (ordinal 6) comes first, tail is [SUNDAY] and head is MONDAY through SATURDAY.
            val tail = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
            val head = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            daysOfWeek = tail + head
        }

        val today = LocalDate.now()
        val currentMonth = YearMonth.of(today.year, today.month)
        // Twelve months on each side of today, so 25 months in all.
        val startMonth = currentMonth.minusMonths(12)
        val endMonth = currentMonth.plusMonths(12)

        binding.calendar.let {
            // The first day passed here must match the rotated daysOfWeek, so the cells line up
            // with the week header.
            it.setup(startMonth, endMonth, daysOfWeek.first())
            it.scrollToMonth(currentMonth)
        }

        // The binder and scroll listener read binding and viewModel through this dialog.
        binding.calendar.dayBinder = CalendarDayBinder(this)
        binding.calendar.monthScrollListener = MonthScrollHandler(this)

        // The key matches the one written by CameraIdBundleInitializer.
        viewModel.cameraId = arguments?.getInt("cameraId").orZero()

        viewModel.archiveDates.observeData(viewLifecycleOwner) { dates: List<LocalDate> ->
            viewModel.markedDates.apply {
                // The list is replaced outright, then the whole calendar is redrawn to show the
                // new markers.
                clear()
                addAll(dates.map { date -> LocalDate.of(date.year, date.month, date.dayOfMonth) })
            }
            binding.calendar.notifyCalendarChanged()
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBar.setVisible(it)
        }
        // Any emission dismisses the dialog, whatever the posted value.
        viewModel.close.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    companion object

    class DayViewHolder(
        view: TextView,
        viewModel: CalendarArchiveViewModel,
        binding: DialogCalendarArchiveBinding
    ) : ViewContainer(view) {

        /**
         * CalendarDayBinder.bind assigns this. A click before binding would throw
         * UninitializedPropertyAccessException.
         */
        lateinit var day: CalendarDay

        init {
            view.setOnClickListener {
                // Only days of the displayed month can be selected. Leading and trailing days from
                // other months are ignored.
                if (day.owner == DayOwner.THIS_MONTH) {
                    val previousDay = viewModel.selectedDay
                    viewModel.selectedDate = day.date
                    viewModel.selectedDay = day
                    // Both the old day and the new day are redrawn, so the old highlight clears
                    // and the new one appears.
                    previousDay?.let { binding.calendar.notifyDayChanged(it) }
                    binding.calendar.notifyDayChanged(day)
                }
            }
        }

        val textView = view
    }
}
