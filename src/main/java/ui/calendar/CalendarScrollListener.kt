/*
 * Listener for a single CalendarView. It reacts only when scrolling settles and ignores all
 * movement events.
 */
package ui.calendar

import androidx.recyclerview.widget.RecyclerView

import com.kizitonwose.calendarview.CalendarView

class CalendarScrollListener(private val calendarView: CalendarView) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the change to idle triggers the call, not every scrolled frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            CalendarView.u0(calendarView).B()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
}
