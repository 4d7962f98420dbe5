package com.lannotor.zaldeza.database.model;

/**
 * One row of the history list: the event's pill, its header time in unix seconds and what was done.
 */
public class HistoryEvent implements java.io.Serializable {
    private String pillID;
    private String pillName;
    private String headerTime;
    private String historyEventGuid;
    private String dosage;
    private String operationStatus;
    private String actionType;
    private String notes;
    private GetHistoryPreferences preferences;

    public String getPillID() {
        return pillID;
    }

    public void setPillID(String pillID) {
        this.pillID = pillID;
    }

    public String getPillName() {
        return pillName;
    }

    public void setPillName(String pillName) {
        this.pillName = pillName;
    }

    public String getHeaderTime() {
        return headerTime;
    }

    public void setHeaderTime(String headerTime) {
        this.headerTime = headerTime;
    }

    public String getHistoryEventGuid() {
        return historyEventGuid;
    }

    public void setHistoryEventGuid(String historyEventGuid) {
        this.historyEventGuid = historyEventGuid;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public GetHistoryPreferences getPreferences() {
        return preferences;
    }

    public void setPreferences(GetHistoryPreferences preferences) {
        this.preferences = preferences;
    }
}
