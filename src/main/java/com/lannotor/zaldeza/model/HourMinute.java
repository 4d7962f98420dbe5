package com.lannotor.zaldeza.model;

/**
 * A local time of day, as a schedule stores it: hour 0-23 and minute 0-59.
 */
public class HourMinute {
    private final int hour;
    private final int minute;

    public HourMinute(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
