package com.lannotor.zaldeza.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;

/**
 * A calendar day in the device's time zone. The month is zero-based, as in Calendar.
 */
public class ZaldezaDay {

    /** Which end of a day marshalLocalDayAsGMTTime gives. */
    public enum PartOfDay {
        DayStart,
        DayEnd
    }

    /** Days of the week, numbered 1 (Sunday) to 7 (Saturday) as the WEEKDAYS lists store them. */
    public enum DayOfWeek {
        Sunday, Monday, Tuesday, Wednesday, Thursday, Friday, Saturday;

        public int getDayNumber() {
            return ordinal() + 1;
        }
    }

    private final int year;
    private final int month;
    private final int day;

    public ZaldezaDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static ZaldezaDay today() {
        return ZaldezaTime.now().getLocalDay();
    }

    /**
     * The start (00:00:00) or end (23:59:59) of the given local day in epoch seconds, the form
     * the server takes for a schedule's start and end. A missing day gives -1, the "no date"
     * marker.
     */
    public static long marshalLocalDayAsGMTTime(PartOfDay partOfDay, String scheduleChoice, Schedule schedule, ZaldezaDay day) throws JSONException {
        if (day == null) {
            return -1L;
        }
        if (partOfDay == PartOfDay.DayEnd) {
            return day.atLocalTime(new HourMinute(23, 59)).getGmtSeconds() + 59L;
        }
        return day.atLocalTime(new HourMinute(0, 0)).getGmtSeconds();
    }

    private Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public DayOfWeek getDayOfWeek() {
        return DayOfWeek.values()[toCalendar().get(Calendar.DAY_OF_WEEK) - 1];
    }

    public ZaldezaDay addDays(int days) {
        return new ZaldezaDay(year, month, day + days);
    }

    public ZaldezaTime atLocalTime(HourMinute hourMinute) {
        Calendar calendar = toCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, hourMinute.getHour());
        calendar.set(Calendar.MINUTE, hourMinute.getMinute());
        return new ZaldezaTime(calendar.getTimeInMillis() / 1000L);
    }

    /**
     * Whole days from the other day to this one; negative when this day comes first.
     */
    public long daysAfter(ZaldezaDay other) {
        return epochDay() - other.epochDay();
    }

    private long epochDay() {
        return java.time.LocalDate.of(year, month + 1, day).toEpochDay();
    }

    public boolean before(ZaldezaDay other) {
        return epochDay() < other.epochDay();
    }

    public boolean after(ZaldezaDay other) {
        return epochDay() > other.epochDay();
    }

    /**
     * The day as a list header shows it, e.g. "Monday, March 3".
     */
    public String getHeaderDateText() {
        return new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(toCalendar().getTime());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ZaldezaDay && epochDay() == ((ZaldezaDay) other).epochDay();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(epochDay());
    }
}
