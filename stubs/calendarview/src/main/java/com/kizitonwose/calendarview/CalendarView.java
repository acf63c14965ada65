/*
 * Shows one month as six weeks of TextView cells, rebuilt by render on every change, rather than
 * the library's scrolling list of months. setup, setDayBinder, scrollToMonth and
 * notifyCalendarChanged each rebuild the grid. A sideways swipe past the touch slop moves one
 * month, within the setup range.
 */
package com.kizitonwose.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for com.github.kizitonwose:CalendarView 1.x (not served by any registry): only the
 * members the app calls. Shows one month as six weeks of TextView day cells made and filled by the
 * day binder; scrollToMonth, or a finger's swipe across it (to the right: the month before, to the left:
 * the month after, within the months of setup), changes the month and tells the month scroll listener.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CalendarView extends LinearLayout {

    private DayBinder dayBinder;
    private Function1<CalendarMonth, Unit> monthScrollListener;
    private YearMonth currentMonth;
    private YearMonth startMonth;
    private YearMonth endMonth;
    private final int touchSlop;
    private float downX;
    private DayOfWeek firstDayOfWeek = DayOfWeek.MONDAY;
    private final List<CalendarDay> days = new ArrayList<>();
    private final List<ViewContainer> containers = new ArrayList<>();

    // The attributes go only to LinearLayout. The library reads its day view layout from them,
    // while this stub builds plain TextView cells in render.
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setup(YearMonth startMonth, YearMonth endMonth, DayOfWeek firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        this.currentMonth = startMonth;
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        render();
    }

    /** A swipe is taken from the day cells once the finger has moved sideways past the touch slop. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downX = e.getX();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downX = e.getX();
        if (e.getActionMasked() == MotionEvent.ACTION_UP && currentMonth != null && Math.abs(e.getX() - downX) > touchSlop) {
            YearMonth month = e.getX() > downX ? currentMonth.minusMonths(1) : currentMonth.plusMonths(1);
            if (!month.isBefore(startMonth) && !month.isAfter(endMonth)) scrollToMonth(month);
        }
        return true;
    }

    public void scrollToMonth(YearMonth month) {
        currentMonth = month;
        render();
        notifyMonth();
    }

    public DayBinder getDayBinder() { return dayBinder; }

    public void setDayBinder(DayBinder dayBinder) {
        this.dayBinder = dayBinder;
        render();
    }

    public Function1<CalendarMonth, Unit> getMonthScrollListener() { return monthScrollListener; }

    /** Like the library after its first layout, a new listener hears the month shown (posted, not at once). */
    public void setMonthScrollListener(Function1<CalendarMonth, Unit> listener) {
        this.monthScrollListener = listener;
        post(this::notifyMonth);
    }

    public void notifyCalendarChanged() { render(); }

    public void notifyDayChanged(CalendarDay day) {
        int index = days.indexOf(day);
        if (index >= 0 && dayBinder != null) dayBinder.bind(containers.get(index), day);
    }

    private void notifyMonth() {
        if (monthScrollListener != null && currentMonth != null) monthScrollListener.invoke(new CalendarMonth(currentMonth));
    }

    private void render() {
        removeAllViews();
        days.clear();
        containers.clear();
        if (dayBinder == null || currentMonth == null) return;
        LocalDate first = currentMonth.atDay(1);
        int offset = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        LocalDate start = first.minusDays(offset);
        int cellHeight = (int) (40 * getResources().getDisplayMetrics().density);
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int i = 0; i < 7; i++) {
                LocalDate date = start.plusDays(week * 7L + i);
                DayOwner owner = YearMonth.from(date).equals(currentMonth) ? DayOwner.THIS_MONTH
                        : date.isBefore(first) ? DayOwner.PREVIOUS_MONTH : DayOwner.NEXT_MONTH;
                CalendarDay day = new CalendarDay(date, owner);
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                row.addView(cell, new LayoutParams(0, cellHeight, 1f));
                ViewContainer container = dayBinder.create(cell);
                days.add(day);
                containers.add(container);
                dayBinder.bind(container, day);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
