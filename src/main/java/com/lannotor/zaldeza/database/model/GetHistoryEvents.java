package com.lannotor.zaldeza.database.model;

/**
 * A pill history row as the server sends it in a sync, with its history preferences; stored in PILL_HISTORY
 * and HISTORY_PREFERENCE.
 */
public class GetHistoryEvents {
    private String pillId;
    private String pillName;
    private String guid;
    private String opId;
    private String creationDate;
    private String eventDescription;
    private String operation;
    private String operationData;
    private String personId;
    private String scheduleDate;
    private String editTime;
    private String deleted;
    private String createUserId;
    private String updateUserId;
    private String tz_secs;
    private String tz_name;
    private GetHistoryPreferences preferences;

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

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getOpId() {
        return opId;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOperationData() {
        return operationData;
    }

    public void setOperationData(String operationData) {
        this.operationData = operationData;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getTz_secs() {
        return tz_secs;
    }

    public void setTz_secs(String tz_secs) {
        this.tz_secs = tz_secs;
    }

    public String getTz_name() {
        return tz_name;
    }

    public void setTz_name(String tz_name) {
        this.tz_name = tz_name;
    }

    public GetHistoryPreferences getPreferences() {
        return preferences;
    }

    public void setPreferences(GetHistoryPreferences preferences) {
        this.preferences = preferences;
    }
}
