package com.lannotor.zaldeza.database.model;

import com.lannotor.zaldeza.model.UserPreferences;

/**
 * A user as the server sends it in a sync, with the user's preferences and pills.
 */
public class UserList {
    private String userId;
    private String bedTimeStart;
    private String bedTimeEnd;
    private String created;
    private String subscriptionType;
    private UserPreferences preferences;
    private PillList[] pillList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBedTimeStart() {
        return bedTimeStart;
    }

    public void setBedTimeStart(String bedTimeStart) {
        this.bedTimeStart = bedTimeStart;
    }

    public String getBedTimeEnd() {
        return bedTimeEnd;
    }

    public void setBedTimeEnd(String bedTimeEnd) {
        this.bedTimeEnd = bedTimeEnd;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public UserPreferences getPreferences() {
        return preferences;
    }

    public void setPreferences(UserPreferences preferences) {
        this.preferences = preferences;
    }

    public PillList[] getPillList() {
        return pillList;
    }

    public void setPillList(PillList[] pillList) {
        this.pillList = pillList;
    }
}
