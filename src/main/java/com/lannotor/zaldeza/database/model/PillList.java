package com.lannotor.zaldeza.database.model;

/**
 * A pill as the server sends it in a sync; stored in PILL, PILLPREFERENCE and PILL_SCHEDULE.
 */
public class PillList {
    private String pillId;
    private String name;
    private String created;
    private String dayperiod;
    private String dose;
    private String numpills;
    private String instructions;
    private String hasUndo;
    private String lastTaken;
    private String lastTZsecs;
    private String eff_last_taken;
    private String eff_last_takenTZsecs;
    private String next;
    private String start;
    private String end;
    private String takePillAfter;
    private String skipPillAfter;
    private String maxPostponeTime;
    private String serverEditTime;
    private String serverEditGuid;
    private String interval;
    private String notify_after;
    private String notify_afterTZsecs;
    private String scheduleGuid;
    private String[] schedule;
    private PillPreferences preferences;

    public String getPillId() {
        return pillId;
    }

    public void setPillId(String pillId) {
        this.pillId = pillId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getDayperiod() {
        return dayperiod;
    }

    public void setDayperiod(String dayperiod) {
        this.dayperiod = dayperiod;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public String getNumpills() {
        return numpills;
    }

    public void setNumpills(String numpills) {
        this.numpills = numpills;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getHasUndo() {
        return hasUndo;
    }

    public void setHasUndo(String hasUndo) {
        this.hasUndo = hasUndo;
    }

    public String getLastTaken() {
        return lastTaken;
    }

    public void setLastTaken(String lastTaken) {
        this.lastTaken = lastTaken;
    }

    public String getLastTZsecs() {
        return lastTZsecs;
    }

    public void setLastTZsecs(String lastTZsecs) {
        this.lastTZsecs = lastTZsecs;
    }

    public String getEff_last_taken() {
        return eff_last_taken;
    }

    public void setEff_last_taken(String eff_last_taken) {
        this.eff_last_taken = eff_last_taken;
    }

    public String getEff_last_takenTZsecs() {
        return eff_last_takenTZsecs;
    }

    public void setEff_last_takenTZsecs(String eff_last_takenTZsecs) {
        this.eff_last_takenTZsecs = eff_last_takenTZsecs;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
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

    public String getTakePillAfter() {
        return takePillAfter;
    }

    public void setTakePillAfter(String takePillAfter) {
        this.takePillAfter = takePillAfter;
    }

    public String getSkipPillAfter() {
        return skipPillAfter;
    }

    public void setSkipPillAfter(String skipPillAfter) {
        this.skipPillAfter = skipPillAfter;
    }

    public String getMaxPostponeTime() {
        return maxPostponeTime;
    }

    public void setMaxPostponeTime(String maxPostponeTime) {
        this.maxPostponeTime = maxPostponeTime;
    }

    public String getServerEditTime() {
        return serverEditTime;
    }

    public void setServerEditTime(String serverEditTime) {
        this.serverEditTime = serverEditTime;
    }

    public String getServerEditGuid() {
        return serverEditGuid;
    }

    public void setServerEditGuid(String serverEditGuid) {
        this.serverEditGuid = serverEditGuid;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getNotify_after() {
        return notify_after;
    }

    public void setNotify_after(String notify_after) {
        this.notify_after = notify_after;
    }

    public String getNotify_afterTZsecs() {
        return notify_afterTZsecs;
    }

    public void setNotify_afterTZsecs(String notify_afterTZsecs) {
        this.notify_afterTZsecs = notify_afterTZsecs;
    }

    public String getScheduleGuid() {
        return scheduleGuid;
    }

    public void setScheduleGuid(String scheduleGuid) {
        this.scheduleGuid = scheduleGuid;
    }

    public String[] getSchedule() {
        return schedule;
    }

    public void setSchedule(String[] schedule) {
        this.schedule = schedule;
    }

    public PillPreferences getPreferences() {
        return preferences;
    }

    public void setPreferences(PillPreferences preferences) {
        this.preferences = preferences;
    }
}
