package com.kizitonwose.calendarview.model;

import org.threeten.bp.YearMonth;

/** Stand-in for CalendarView 1.x (not served here): the month shown. */
public final class CalendarMonth {
    private final YearMonth yearMonth;

    public CalendarMonth(YearMonth yearMonth) { this.yearMonth = yearMonth; }

    public YearMonth getYearMonth() { return yearMonth; }

    public int getYear() { return yearMonth.getYear(); }

    public int getMonth() { return yearMonth.getMonthValue(); }
}
