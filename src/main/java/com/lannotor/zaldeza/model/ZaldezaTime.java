package com.lannotor.zaldeza.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * An instant, held as seconds since the epoch (GMT). Local day and time of day are read in the
 * device's default time zone.
 */
public class ZaldezaTime {
    private final long gmtSeconds;

    public ZaldezaTime(long gmtSeconds) {
        this.gmtSeconds = gmtSeconds;
    }

    /**
     * The given time moved by a number of seconds.
     */
    public ZaldezaTime(ZaldezaTime time, long seconds) {
        this(time.getGmtSeconds() + seconds);
    }

    /** The instant a calendar holds. */
    public ZaldezaTime(Calendar calendar) {
        this(calendar.getTimeInMillis() / 1000L);
    }

    public static ZaldezaTime now() {
        return new ZaldezaTime(System.currentTimeMillis() / 1000L);
    }

    public static String getDebugString(ZaldezaTime time) {
        if (time == null) {
            return "null";
        }
        return time.gmtSeconds + " (" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).format(new Date(time.getGmtMilliseconds())) + ")";
    }

    public long getGmtSeconds() {
        return gmtSeconds;
    }

    public long getGmtMilliseconds() {
        return gmtSeconds * 1000L;
    }

    /**
     * The minute this instant falls in, counted from the epoch; two times in the same clock minute
     * give the same value.
     */
    public long getContainingMinute() {
        return Math.floorDiv(gmtSeconds, 60L);
    }

    private Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getGmtMilliseconds());
        return calendar;
    }

    public ZaldezaDay getLocalDay() {
        Calendar calendar = toCalendar();
        return new ZaldezaDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public HourMinute getLocalHourMinute() {
        Calendar calendar = toCalendar();
        return new HourMinute(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    public boolean after(ZaldezaTime other) {
        return gmtSeconds > other.gmtSeconds;
    }

    public boolean before(ZaldezaTime other) {
        return gmtSeconds < other.gmtSeconds;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ZaldezaTime && ((ZaldezaTime) other).gmtSeconds == gmtSeconds;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(gmtSeconds);
    }

    @Override
    public String toString() {
        return String.valueOf(gmtSeconds);
    }
}
