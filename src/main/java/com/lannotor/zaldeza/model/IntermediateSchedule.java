/*
 * Mutable holder for a schedule's start, end, day period, days and type strings plus a JSONArray
 * of schedule times, filled and read only through setters and getters that do no parsing,
 * validation or conversion.
 */
package com.lannotor.zaldeza.model;

import org.json.JSONArray;

public class IntermediateSchedule {
    private String start;
    private String end;
    private String dayperiod;
    private String days;
    private String type;
    /**
     * Stored and returned by reference, so edits made through the getter's array change this
     * object.
     */
    private JSONArray sheduleTimeList;

    public String getDays() {
        return days;
    }

    public String getDayperiod() {
        return dayperiod;
    }

    public String getEnd() {
        return end;
    }

    public String getStart() {
        return start;

    }

    public String getType() {
        return type;
    }
    public JSONArray getSheduleTimeList() {
        return sheduleTimeList;
    }
    public void setDays(String day){
        days = day;
    }
    public void setDayperiod(String date){
        dayperiod = date;
    }
    public void setEnd(String end_date){
        end = end_date;
    }
    public void setStart(String start_date){
        start = start_date;
    }
    public void setType(String typ){
        type = typ;
    }
    public void setSheduleTimeList(JSONArray array){
        sheduleTimeList = array;
    }
}
