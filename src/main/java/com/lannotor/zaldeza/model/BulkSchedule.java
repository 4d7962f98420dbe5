package com.lannotor.zaldeza.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One schedule set up for several of a member's medications at once. Dates are unix seconds;
 * scheduledFrequency is "D", "W" or "M", and daysSelectedForWeekly holds the weekdays of "W".
 */
public class BulkSchedule {
    public String userId;
    public List<String> pillIdList = new ArrayList<>();
    public String scheduleGUID;
    public String scheduledStartDate;
    public String scheduledEndDate;
    public String scheduledFrequency;
    public String daysSelectedForWeekly;
    public String dayPeriod;
}
