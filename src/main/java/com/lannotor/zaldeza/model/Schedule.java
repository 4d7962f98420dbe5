package com.lannotor.zaldeza.model;

import org.json.JSONArray;

/**
 * When a drug is taken: its daily reminder times (PILL_SCHEDULE's "HH:mm" texts), the day period
 * and the local days its schedule starts and ends on, and the daily dose limit (0 or -1: none).
 */
public class Schedule {

    public enum DailyLimitType {
        None
    }

    private JSONArray timeList = new JSONArray();
    private long dayPeriod;
    private ZaldezaDay start;
    private ZaldezaDay end;
    private long dailyLimit;
    private DailyLimitType dailyLimitType;

    public JSONArray getTimeList() {
        return timeList;
    }

    public void setTimeList(JSONArray timeList) {
        this.timeList = timeList;
    }

    public long getDayPeriod() {
        return dayPeriod;
    }

    public void setDayPeriod(long dayPeriod) {
        this.dayPeriod = dayPeriod;
    }

    public ZaldezaDay getStart() {
        return start;
    }

    public void setStart(ZaldezaDay start) {
        this.start = start;
    }

    public ZaldezaDay getEnd() {
        return end;
    }

    public void setEnd(ZaldezaDay end) {
        this.end = end;
    }

    public long getDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(long dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public DailyLimitType getDailyLimitType() {
        return dailyLimitType;
    }

    public void setDailyLimitType(DailyLimitType dailyLimitType) {
        this.dailyLimitType = dailyLimitType;
    }
}
