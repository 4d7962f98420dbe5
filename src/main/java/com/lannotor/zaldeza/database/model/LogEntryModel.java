package com.lannotor.zaldeza.database.model;

import android.content.Context;

import org.json.JSONObject;

/**
 * One upload entry for LOG_ENTRY: the JSON of a change, made on this device, that waits to be sent.
 */
public class LogEntryModel {
    private long dateAdded;
    private JSONObject entryJSONObject;
    private String replyID;
    private long lastUploadAttempt;
    private long lastUploadResponse;
    private int action;

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public JSONObject getEntryJSONObject() {
        return entryJSONObject;
    }

    /**
     * The context is the caller's screen or service; the entry keeps only the JSON.
     */
    public void setEntryJSONObject(JSONObject entryJSONObject, Context context) {
        this.entryJSONObject = entryJSONObject;
    }

    public String getReplyID() {
        return replyID;
    }

    public void setReplyID(String replyID) {
        this.replyID = replyID;
    }

    public long getLastUploadAttempt() {
        return lastUploadAttempt;
    }

    public void setLastUploadAttempt(long lastUploadAttempt) {
        this.lastUploadAttempt = lastUploadAttempt;
    }

    public long getLastUploadResponse() {
        return lastUploadResponse;
    }

    public void setLastUploadResponse(long lastUploadResponse) {
        this.lastUploadResponse = lastUploadResponse;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
