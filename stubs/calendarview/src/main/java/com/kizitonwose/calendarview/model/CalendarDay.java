package com.kizitonwose.calendarview.model;

import org.threeten.bp.LocalDate;

/** Stand-in for CalendarView 1.x (not served here): one day cell, its date and owner month. */
public final class CalendarDay {
    private final LocalDate date;
    private final DayOwner owner;

    public CalendarDay(LocalDate date, DayOwner owner) {
        this.date = date;
        this.owner = owner;
    }

    public LocalDate getDate() { return date; }

    public DayOwner getOwner() { return owner; }

    public int getDay() { return date.getDayOfMonth(); }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).date.equals(date) && ((CalendarDay) o).owner == owner;
    }

    @Override
    public int hashCode() { return date.hashCode() * 31 + owner.hashCode(); }
}
