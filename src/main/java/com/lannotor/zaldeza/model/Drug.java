package com.lannotor.zaldeza.model;

import android.content.Context;

import androidx.annotation.Nullable;

import com.lannotor.mymeds.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * One medication of one user, as the PILL, PILLPREFERENCE and PILL_SCHEDULE rows describe it, with
 * the state a screen or reminder adds to it (the time it is due, the action picked for it).
 */
public class Drug {
    private String guid;
    private String id;
    private String userID;
    private String firstName;
    private String name;
    private String genericName;
    private String dose;
    private String directions;
    private String notes;
    private String imageGuid;
    private String prescriptionNum;
    private String scheduleGuid;
    private String scheduledFrequency;
    private String maxDosage;
    private String actionDate;
    private String recordDate;
    private String historyScheduleDate;
    private boolean managed;
    private boolean archived;
    private boolean checked;
    private boolean scheduleAddedOrUpdated;
    private boolean scheduleDeletedFromTrash;
    private boolean isTempHeadr;
    private boolean isNoDrugsFound;
    private String memberFirstName;
    private int opID;
    private int mAction;
    private int priorityOrder;
    private int taperingMedOrder;
    private long interval;
    private long postponeSeconds;
    private ZaldezaTime lastTaken;
    private ZaldezaTime effLastTaken;
    private ZaldezaTime overdueDate;
    private ZaldezaTime scheduledTime;
    private ZaldezaTime _notifyAfter;
    private ZaldezaTime maxPostponeTime;
    private Preferences preferences = new Preferences();
    private Schedule schedule = new Schedule();

    /** Sorts by drug name, ignoring case. */
    public static class AlphabeticalByNameComparator implements Comparator<Drug> {
        @Override
        public int compare(Drug a, Drug b) {
            return String.CASE_INSENSITIVE_ORDER.compare(a.name == null ? "" : a.name, b.name == null ? "" : b.name);
        }
    }

    /** Sorts tapering medications by their order: 0 due, 1 dose recorded, 2 not yet due. */
    public static class ByTaperingMedOrderComparator implements Comparator<Drug> {
        @Override
        public int compare(Drug a, Drug b) {
            return Integer.compare(a.taperingMedOrder, b.taperingMedOrder);
        }
    }

    /** Sorts by notify-after time, earliest first; drugs without one come last. */
    public static class ByTaperingMedNotifyAfterComparator implements Comparator<Drug> {
        @Override
        public int compare(Drug a, Drug b) {
            long x = a._notifyAfter == null ? Long.MAX_VALUE : a._notifyAfter.getGmtSeconds();
            long y = b._notifyAfter == null ? Long.MAX_VALUE : b._notifyAfter.getGmtSeconds();
            return Long.compare(x, y);
        }
    }

    /** Puts managed drugs whose latest change the user has not been told of yet first. */
    public static class ByManagedNotificationPendingComparator implements Comparator<Drug> {
        @Override
        public int compare(Drug a, Drug b) {
            return Boolean.compare(b.isManagedNotificationPending(), a.isManagedNotificationPending());
        }
    }

    /** Puts active drugs before archived ones. */
    public static class ByArchivalStatusComparator implements Comparator<Drug> {
        @Override
        public int compare(Drug a, Drug b) {
            return Boolean.compare(a.isArchived(), b.isArchived());
        }
    }

    /** Sorts by priority order, highest first (4 scheduled, 3 as needed with alert, 2 as needed, 1 expired). */
    public static class ByPriorityOrderComparator implements Comparator<Drug> {
        @Override
        public int compare(Drug a, Drug b) {
            return Integer.compare(b.priorityOrder, a.priorityOrder);
        }
    }

    /**
     * Checks that each drug may be postponed by the given seconds: the new time must not pass the
     * drug's latest postpone time. Returns the error message, or null when all may be postponed.
     */
    public static String validatePostpones(List<Drug> drugs, long seconds, Context context) {
        for (Drug drug : drugs) {
            ZaldezaTime max = drug.maxPostponeTime;
            if (max != null && max.getGmtSeconds() > 0 && drug._getPostponeTime(seconds).after(max)) {
                return context.getString(R.string.postpone_error_alert_message);
            }
        }
        return null;
    }

    /**
     * The time a postponement by the given seconds moves the dose to, counted from now.
     */
    public ZaldezaTime _getPostponeTime(long seconds) {
        return new ZaldezaTime(ZaldezaTime.now(), seconds);
    }

    private boolean isManagedNotificationPending() {
        String needing = preferences.getPreference("lastManagedIdNeedingNotify");
        return managed && needing != null && !needing.isEmpty() && !needing.equals(preferences.getPreference("lastManagedIdNotified"));
    }

    public void ackPendingChanges() {
        if (isManagedNotificationPending()) {
            preferences.setPreference("lastManagedIdNotified", preferences.getPreference("lastManagedIdNeedingNotify"));
        }
    }

    /**
     * Replaces the preferences with the given JSON's names and values.
     */
    public void setPreferecences(JSONObject json) {
        preferences = new Preferences();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            preferences.setPreference(key, json.isNull(key) ? null : json.optString(key));
        }
    }

    /**
     * Works out, from the drug's loaded schedule and last doses, which dose is due at the given
     * time: the latest of today's schedule times up to now plus advanceSeconds that comes after
     * the last handled dose (taken or skipped); a postponed dose is due at the time it was put off
     * to. Sets the
     * drug's overdue date and scheduled time to it, or to null when no dose is due. An as needed
     * drug with alert is due at its notify-after time.
     */
    public void computeDBDoseEvents(Context context, Drug drug, ZaldezaTime now, long advanceSeconds) {
        drug.overdueDate = null;
        drug.scheduledTime = null;
        ZaldezaTime horizon = new ZaldezaTime(now, advanceSeconds);
        String choice = drug.preferences.getPreference("scheduleChoice");
        if ("asNeededWithAlert".equalsIgnoreCase(choice)) {
            if (drug._notifyAfter != null && drug._notifyAfter.getGmtSeconds() > 0 && !drug._notifyAfter.after(horizon)) {
                drug.overdueDate = drug._notifyAfter;
            }
            drug.scheduledTime = drug.overdueDate;
            return;
        }
        ZaldezaDay day = now.getLocalDay();
        if (!drug.isScheduledOn(day)) {
            return;
        }
        ZaldezaTime handled = drug.effLastTaken;
        if (handled == null || (drug.lastTaken != null && drug.lastTaken.after(handled))) {
            handled = drug.lastTaken;
        }
        for (ZaldezaTime time : drug.getDoseTimes(day)) {
            if (!time.after(horizon) && (handled == null || time.after(handled)) && (drug.overdueDate == null || time.after(drug.overdueDate))) {
                drug.overdueDate = time;
            }
        }
        if (drug.overdueDate != null && drug._notifyAfter != null && drug._notifyAfter.after(drug.overdueDate)) {
            // A postponed dose is due again at the time it was put off to.
            drug.overdueDate = drug._notifyAfter.after(horizon) ? null : drug._notifyAfter;
        }
        drug.scheduledTime = drug.overdueDate;
    }

    /** Whether the drug is scheduled and its schedule (start, end, weekdays) runs on the day. */
    public boolean isScheduledOn(ZaldezaDay day) {
        String weekdays = preferences.getPreference("weekdays");
        return "scheduled".equalsIgnoreCase(preferences.getPreference("scheduleChoice"))
                && !(schedule.getStart() != null && day.before(schedule.getStart()))
                && !(schedule.getEnd() != null && day.after(schedule.getEnd()))
                && (weekdays == null || weekdays.isEmpty() || weekdays.contains(String.valueOf(day.getDayOfWeek().getDayNumber())));
    }

    /** The schedule's reminder times on the day. */
    public ArrayList<ZaldezaTime> getDoseTimes(ZaldezaDay day) {
        ArrayList<ZaldezaTime> times = new ArrayList<>();
        for (int i = 0; i < schedule.getTimeList().length(); i++) {
            String digits = schedule.getTimeList().optString(i).replaceAll("[^0-9]", "");
            if (!digits.isEmpty()) {
                int hhmm = Integer.parseInt(digits);
                times.add(day.atLocalTime(new HourMinute(hhmm / 100, hhmm % 100)));
            }
        }
        return times;
    }

    /**
     * The drug's next reminder after now: its notify-after time, or the first reminder time of
     * the coming week on a day its schedule runs, whichever comes first; null when there is none.
     */
    public ZaldezaTime getNextReminderTime(ZaldezaTime now) {
        ZaldezaTime next = _notifyAfter != null && _notifyAfter.after(now) ? _notifyAfter : null;
        for (int days = 0; days <= 7; days++) {
            ZaldezaDay day = now.getLocalDay().addDays(days);
            if (isScheduledOn(day)) {
                for (ZaldezaTime time : getDoseTimes(day)) {
                    if (time.after(now) && (next == null || next.after(time))) {
                        next = time;
                    }
                }
            }
        }
        return next;
    }

    public void setIsChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isoverDUE() {
        return overdueDate != null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Drug && guid != null && guid.equals(((Drug) other).guid);
    }

    @Override
    public int hashCode() {
        return guid == null ? 0 : guid.hashCode();
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGenericName() {
        return genericName;
    }

    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public String getDirections() {
        return directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getImageGuid() {
        return imageGuid;
    }

    public void setImageGuid(String imageGuid) {
        this.imageGuid = imageGuid;
    }

    public String getPrescriptionNum() {
        return prescriptionNum;
    }

    public void setPrescriptionNum(String prescriptionNum) {
        this.prescriptionNum = prescriptionNum;
    }

    public String getScheduleGuid() {
        return scheduleGuid;
    }

    public void setScheduleGuid(String scheduleGuid) {
        this.scheduleGuid = scheduleGuid;
    }

    @Nullable
    public String getScheduledFrequency() {
        return scheduledFrequency;
    }

    public void setScheduledFrequency(String scheduledFrequency) {
        this.scheduledFrequency = scheduledFrequency;
    }

    public String getMaxDosage() {
        return maxDosage;
    }

    public void setMaxDosage(String maxDosage) {
        this.maxDosage = maxDosage;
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

    public String getHistoryScheduleDate() {
        return historyScheduleDate;
    }

    public void setHistoryScheduleDate(String historyScheduleDate) {
        this.historyScheduleDate = historyScheduleDate;
    }

    public boolean isManaged() {
        return managed;
    }

    public void setManaged(boolean managed) {
        this.managed = managed;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isScheduleAddedOrUpdated() {
        return scheduleAddedOrUpdated;
    }

    public void setScheduleAddedOrUpdated(boolean scheduleAddedOrUpdated) {
        this.scheduleAddedOrUpdated = scheduleAddedOrUpdated;
    }

    public boolean isScheduleDeletedFromTrash() {
        return scheduleDeletedFromTrash;
    }

    public void setScheduleDeletedFromTrash(boolean scheduleDeletedFromTrash) {
        this.scheduleDeletedFromTrash = scheduleDeletedFromTrash;
    }

    public int getOpID() {
        return opID;
    }

    public void setOpID(int opID) {
        this.opID = opID;
    }

    public int getPriorityOrder() {
        return priorityOrder;
    }

    public void setPriorityOrder(int priorityOrder) {
        this.priorityOrder = priorityOrder;
    }

    public int getTaperingMedOrder() {
        return taperingMedOrder;
    }

    public void setTaperingMedOrder(int taperingMedOrder) {
        this.taperingMedOrder = taperingMedOrder;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getPostponeSeconds() {
        return postponeSeconds;
    }

    public void setPostponeSeconds(long postponeSeconds) {
        this.postponeSeconds = postponeSeconds;
    }

    public ZaldezaTime getLastTaken() {
        return lastTaken;
    }

    public void setLastTaken(ZaldezaTime lastTaken) {
        this.lastTaken = lastTaken;
    }

    public ZaldezaTime getEffLastTaken() {
        return effLastTaken;
    }

    public void setEffLastTaken(ZaldezaTime effLastTaken) {
        this.effLastTaken = effLastTaken;
    }

    public ZaldezaTime getOverdueDate() {
        return overdueDate;
    }

    public void setOverdueDate(ZaldezaTime overdueDate) {
        this.overdueDate = overdueDate;
    }

    public ZaldezaTime getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(ZaldezaTime scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public ZaldezaTime getMaxPostponeTime() {
        return maxPostponeTime;
    }

    public void setMaxPostponeTime(ZaldezaTime maxPostponeTime) {
        this.maxPostponeTime = maxPostponeTime;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public void setPreferences(Preferences preferences) {
        this.preferences = preferences;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public int getmAction() {
        return mAction;
    }

    public void setmAction(int mAction) {
        this.mAction = mAction;
    }

    public ZaldezaTime get_notifyAfter() {
        return _notifyAfter;
    }

    public void set_notifyAfter(ZaldezaTime _notifyAfter) {
        this._notifyAfter = _notifyAfter;
    }

    public boolean isTempHeadr() {
        return isTempHeadr;
    }

    public void setIsTempHeadr(boolean isTempHeadr) {
        this.isTempHeadr = isTempHeadr;
    }

    public boolean isNoDrugsFound() {
        return isNoDrugsFound;
    }

    public void setIsNoDrugsFound(boolean isNoDrugsFound) {
        this.isNoDrugsFound = isNoDrugsFound;
    }

    public String getMemberFirstName() {
        return memberFirstName;
    }

    public void setMemberFirstName(String memberFirstName) {
        this.memberFirstName = memberFirstName;
    }
}
