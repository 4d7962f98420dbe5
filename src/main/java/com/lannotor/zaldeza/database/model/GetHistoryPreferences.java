package com.lannotor.zaldeza.database.model;

/**
 * The preferences of one history event: the schedule it belonged to and, for postponements, the time
 * it was moved to. Stored in HISTORY_PREFERENCE.
 */
public class GetHistoryPreferences {
    private String start;
    private String end;
    private String scheduleFrequency;
    private String dayperiod;
    private String weekdays;
    private String scheduleChoice;
    private String customDescription;
    private String managedDescription;
    private String dosageType;
    private boolean postponedEventActive;
    private String finalPostponedDateTime;
    private String actionDate;
    private String recordDate;
    private String scheduleGuid;
    private String scheduleDateUnixEpoch;
    private String actionDateUnixEpoch;
    private String recordDateUnixEpoch;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getScheduleFrequency() {
        return scheduleFrequency;
    }

    public void setScheduleFrequency(String scheduleFrequency) {
        this.scheduleFrequency = scheduleFrequency;
    }

    public String getDayperiod() {
        return dayperiod;
    }

    public void setDayperiod(String dayperiod) {
        this.dayperiod = dayperiod;
    }

    public String getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(String weekdays) {
        this.weekdays = weekdays;
    }

    public String getScheduleChoice() {
        return scheduleChoice;
    }

    public void setScheduleChoice(String scheduleChoice) {
        this.scheduleChoice = scheduleChoice;
    }

    public String getCustomDescription() {
        return customDescription;
    }

    public void setCustomDescription(String customDescription) {
        this.customDescription = customDescription;
    }

    public String getManagedDescription() {
        return managedDescription;
    }

    public void setManagedDescription(String managedDescription) {
        this.managedDescription = managedDescription;
    }

    public String getDosageType() {
        return dosageType;
    }

    public void setDosageType(String dosageType) {
        this.dosageType = dosageType;
    }

    public boolean isPostponedEventActive() {
        return postponedEventActive;
    }

    public void setPostponedEventActive(boolean postponedEventActive) {
        this.postponedEventActive = postponedEventActive;
    }

    public String getFinalPostponedDateTime() {
        return finalPostponedDateTime;
    }

    public void setFinalPostponedDateTime(String finalPostponedDateTime) {
        this.finalPostponedDateTime = finalPostponedDateTime;
    }

    public String getActionDate() {
        return actionDate;
    }

    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getScheduleGuid() {
        return scheduleGuid;
    }

    public void setScheduleGuid(String scheduleGuid) {
        this.scheduleGuid = scheduleGuid;
    }

    public String getScheduleDateUnixEpoch() {
        return scheduleDateUnixEpoch;
    }

    public void setScheduleDateUnixEpoch(String scheduleDateUnixEpoch) {
        this.scheduleDateUnixEpoch = scheduleDateUnixEpoch;
    }

    public String getActionDateUnixEpoch() {
        return actionDateUnixEpoch;
    }

    public void setActionDateUnixEpoch(String actionDateUnixEpoch) {
        this.actionDateUnixEpoch = actionDateUnixEpoch;
    }

    public String getRecordDateUnixEpoch() {
        return recordDateUnixEpoch;
    }

    public void setRecordDateUnixEpoch(String recordDateUnixEpoch) {
        this.recordDateUnixEpoch = recordDateUnixEpoch;
    }
}
