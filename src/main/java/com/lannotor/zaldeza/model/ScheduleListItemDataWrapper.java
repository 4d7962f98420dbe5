package com.lannotor.zaldeza.model;

import app.listeners.ScheduleTime;
import java.util.Comparator;
import java.util.List;

/**
 * A grouped row of the schedule list: the drugs one user takes at one time, with the time header
 * and the ids of the pills a take action would record.
 */
public class ScheduleListItemDataWrapper implements Comparable<ScheduleListItemDataWrapper> {
    private List<ScheduleMainDrug> drugList;
    private String userId;
    private String userType;
    private String userFirstName;
    private int proxyAvailable;
    private List<String> pillIdsForTakenAction;
    private boolean possibleNextActiveListItem;
    private boolean showThreeDotAction;
    private boolean setTimeVisibility;
    private String pillTime;
    private ScheduleTime scheduleMainTimeHeader;

    /** Sorts a row's drugs by name, ignoring case. */
    public static class AlphabeticalByNameComparator implements Comparator<ScheduleMainDrug> {
        @Override
        public int compare(ScheduleMainDrug a, ScheduleMainDrug b) {
            return String.CASE_INSENSITIVE_ORDER.compare(a.getPillName() == null ? "" : a.getPillName(), b.getPillName() == null ? "" : b.getPillName());
        }
    }

    /** Orders rows by their time header, then by the user's first name. */
    @Override
    public int compareTo(ScheduleListItemDataWrapper other) {
        int byTime = Long.compare(scheduleMainTimeHeader.getLocalTime().getGmtSeconds(), other.scheduleMainTimeHeader.getLocalTime().getGmtSeconds());
        return byTime != 0 ? byTime : String.CASE_INSENSITIVE_ORDER.compare(userFirstName == null ? "" : userFirstName, other.userFirstName == null ? "" : other.userFirstName);
    }

    /**
     * Sets the row's time header from a PILL_SCHEDULE time ("HHmm") on the given day.
     */
    public void setPillTime(String pillTime, ZaldezaDay day) {
        this.pillTime = pillTime;
        scheduleMainTimeHeader = new ScheduleTime(pillTime, day);
    }

    public String getPillTime() {
        return pillTime;
    }

    public ScheduleTime getScheduleMainTimeHeader() {
        return scheduleMainTimeHeader;
    }

    public List<ScheduleMainDrug> getDrugList() {
        return drugList;
    }

    public void setDrugList(List<ScheduleMainDrug> drugList) {
        this.drugList = drugList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public int isProxyAvailable() {
        return proxyAvailable;
    }

    public void setProxyAvailable(int proxyAvailable) {
        this.proxyAvailable = proxyAvailable;
    }

    public List<String> getPillIdsForTakenAction() {
        return pillIdsForTakenAction;
    }

    public void setPillIdsForTakenAction(List<String> pillIdsForTakenAction) {
        this.pillIdsForTakenAction = pillIdsForTakenAction;
    }

    public boolean isPossibleNextActiveListItem() {
        return possibleNextActiveListItem;
    }

    public void setPossibleNextActiveListItem(boolean possibleNextActiveListItem) {
        this.possibleNextActiveListItem = possibleNextActiveListItem;
    }

    public boolean isShowThreeDotAction() {
        return showThreeDotAction;
    }

    public void setShowThreeDotAction(boolean showThreeDotAction) {
        this.showThreeDotAction = showThreeDotAction;
    }

    public boolean isSetTimeVisibility() {
        return setTimeVisibility;
    }

    public void setSetTimeVisibility(boolean setTimeVisibility) {
        this.setTimeVisibility = setTimeVisibility;
    }
}
