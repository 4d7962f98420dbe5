package com.lannotor.zaldeza.model;

import app.listeners.ScheduleTime;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * A grouped row of the schedule list: the drugs one user takes at one time, with the time header
 * and the ids of the pills a take action would record.
 */
public class ScheduleListItemDataWrapper {
    private ArrayList drugList;
    private String userId;
    private String userType;
    private String userFirstName;
    private int proxyAvailable;
    private ArrayList pillIdsForTakenAction;
    private boolean possibleNextActiveListItem;
    private ScheduleTime scheduleMainTimeHeader;

    /** Sorts rows by the user's first name, ignoring case. */
    public static class AlphabeticalByNameComparator implements Comparator<ScheduleListItemDataWrapper> {
        @Override
        public int compare(ScheduleListItemDataWrapper a, ScheduleListItemDataWrapper b) {
            return String.CASE_INSENSITIVE_ORDER.compare(a.userFirstName == null ? "" : a.userFirstName, b.userFirstName == null ? "" : b.userFirstName);
        }
    }

    /**
     * Sets the row's time header from a PILL_SCHEDULE time ("HHmm") on the given day.
     */
    public void setPillTime(String pillTime, ZaldezaDay day) {
        scheduleMainTimeHeader = new ScheduleTime(pillTime, day);
    }

    public ScheduleTime getScheduleMainTimeHeader() {
        return scheduleMainTimeHeader;
    }

    public ArrayList getDrugList() {
        return drugList;
    }

    public void setDrugList(ArrayList drugList) {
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

    public ArrayList getPillIdsForTakenAction() {
        return pillIdsForTakenAction;
    }

    public void setPillIdsForTakenAction(ArrayList pillIdsForTakenAction) {
        this.pillIdsForTakenAction = pillIdsForTakenAction;
    }

    public boolean isPossibleNextActiveListItem() {
        return possibleNextActiveListItem;
    }

    public void setPossibleNextActiveListItem(boolean possibleNextActiveListItem) {
        this.possibleNextActiveListItem = possibleNextActiveListItem;
    }
}
