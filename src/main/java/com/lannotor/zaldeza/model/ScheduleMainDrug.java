package com.lannotor.zaldeza.model;

import com.lannotor.zaldeza.database.model.PillPreferences;
import org.kp.tpmg.mykpmeds.activation.model.User;

/**
 * One scheduled dose for the schedule and notification lists: the pill at one time of day, with its
 * preferences, its user and the user's preferences.
 */
public class ScheduleMainDrug implements Comparable<ScheduleMainDrug> {
    private String pillId;
    private String pillName;
    private String dayPeriod;
    private String dose;
    private String scheduledFrequency;
    private String last;
    private String effectiveLastTaken;
    private ZaldezaTime notifyAfter;
    private String start;
    private String end;
    private String imageGuid;
    private String pillTime;
    private String historyEventAction;
    private PillPreferences drugPreference = new PillPreferences();
    private User user = new User();
    private UserPreferences userPreference = new UserPreferences();

    public String getPillId() {
        return pillId;
    }

    public void setPillId(String pillId) {
        this.pillId = pillId;
    }

    public String getPillName() {
        return pillName;
    }

    public void setPillName(String pillName) {
        this.pillName = pillName;
    }

    public String getDayPeriod() {
        return dayPeriod;
    }

    public void setDayPeriod(String dayPeriod) {
        this.dayPeriod = dayPeriod;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public String getScheduledFrequency() {
        return scheduledFrequency;
    }

    public void setScheduledFrequency(String scheduledFrequency) {
        this.scheduledFrequency = scheduledFrequency;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getEffectiveLastTaken() {
        return effectiveLastTaken;
    }

    public void setEffectiveLastTaken(String effectiveLastTaken) {
        this.effectiveLastTaken = effectiveLastTaken;
    }

    public ZaldezaTime getNotifyAfter() {
        return notifyAfter;
    }

    public void setNotifyAfter(ZaldezaTime notifyAfter) {
        this.notifyAfter = notifyAfter;
    }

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

    public String getImageGuid() {
        return imageGuid;
    }

    public void setImageGuid(String imageGuid) {
        this.imageGuid = imageGuid;
    }

    public String getPillTime() {
        return pillTime;
    }

    public void setPillTime(String pillTime) {
        this.pillTime = pillTime;
    }

    public String getHistoryEventAction() {
        return historyEventAction;
    }

    public void setHistoryEventAction(String historyEventAction) {
        this.historyEventAction = historyEventAction;
    }

    public PillPreferences getDrugPreference() {
        return drugPreference;
    }

    public void setDrugPreference(PillPreferences drugPreference) {
        this.drugPreference = drugPreference;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public UserPreferences getUserPreference() {
        return userPreference;
    }

    public void setUserPreference(UserPreferences userPreference) {
        this.userPreference = userPreference;
    }

    /** Orders doses by their time of day ("HHmm"). */
    @Override
    public int compareTo(ScheduleMainDrug other) {
        return (pillTime == null ? "" : pillTime).compareTo(other.pillTime == null ? "" : other.pillTime);
    }
}
