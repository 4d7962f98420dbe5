package com.lannotor.zaldeza.database.model;

/**
 * A history event opened for editing, filled from PILL_HISTORY and the pill's current state.
 */
public class HistoryEditEvent {
    private String historyEventGuid;
    private String pillId;
    private String pillName;
    private String pillUserId;
    private String proxyName;
    private String pillImageGuid;
    private String pillDosage;
    private String pillDosageType;
    private String pillEventDescription;
    private String pillOperation;
    private String pillOperationId;
    private String pillScheduleDate;
    private String pillHistoryCreationDate;
    private String pillHistoryEditDate;
    private String tz_secs;
    private boolean actionDateRequired;
    private GetHistoryPreferences preferences;

    public String getHistoryEventGuid() {
        return historyEventGuid;
    }

    public void setHistoryEventGuid(String historyEventGuid) {
        this.historyEventGuid = historyEventGuid;
    }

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

    public String getPillUserId() {
        return pillUserId;
    }

    public void setPillUserId(String pillUserId) {
        this.pillUserId = pillUserId;
    }

    public String getProxyName() {
        return proxyName;
    }

    public void setProxyName(String proxyName) {
        this.proxyName = proxyName;
    }

    public String getPillImageGuid() {
        return pillImageGuid;
    }

    public void setPillImageGuid(String pillImageGuid) {
        this.pillImageGuid = pillImageGuid;
    }

    public String getPillDosage() {
        return pillDosage;
    }

    public void setPillDosage(String pillDosage) {
        this.pillDosage = pillDosage;
    }

    public String getPillDosageType() {
        return pillDosageType;
    }

    public void setPillDosageType(String pillDosageType) {
        this.pillDosageType = pillDosageType;
    }

    public String getPillEventDescription() {
        return pillEventDescription;
    }

    public void setPillEventDescription(String pillEventDescription) {
        this.pillEventDescription = pillEventDescription;
    }

    public String getPillOperation() {
        return pillOperation;
    }

    public void setPillOperation(String pillOperation) {
        this.pillOperation = pillOperation;
    }

    public String getPillOperationId() {
        return pillOperationId;
    }

    public void setPillOperationId(String pillOperationId) {
        this.pillOperationId = pillOperationId;
    }

    public String getPillScheduleDate() {
        return pillScheduleDate;
    }

    public void setPillScheduleDate(String pillScheduleDate) {
        this.pillScheduleDate = pillScheduleDate;
    }

    public String getPillHistoryCreationDate() {
        return pillHistoryCreationDate;
    }

    public void setPillHistoryCreationDate(String pillHistoryCreationDate) {
        this.pillHistoryCreationDate = pillHistoryCreationDate;
    }

    public String getPillHistoryEditDate() {
        return pillHistoryEditDate;
    }

    public void setPillHistoryEditDate(String pillHistoryEditDate) {
        this.pillHistoryEditDate = pillHistoryEditDate;
    }

    public String getTz_secs() {
        return tz_secs;
    }

    public void setTz_secs(String tz_secs) {
        this.tz_secs = tz_secs;
    }

    public boolean isActionDateRequired() {
        return actionDateRequired;
    }

    public void setActionDateRequired(boolean actionDateRequired) {
        this.actionDateRequired = actionDateRequired;
    }

    public GetHistoryPreferences getPreferences() {
        return preferences;
    }

    public void setPreferences(GetHistoryPreferences preferences) {
        this.preferences = preferences;
    }
}
