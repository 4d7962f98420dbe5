package com.lannotor.zaldeza.model;

import java.io.Serializable;

/**
 * A family member as the Manage Members screen shows and edits them: names, relation, type and
 * the medications and reminders switches ("Y"/"N").
 */
public class ManageMemberObj implements Serializable {
    private String userId;
    private String userFirstName;
    private String userLastName;
    private String nickName;
    private String relId;
    private String userType;
    private String displaySortedName;
    private boolean teen;
    private String medicationsEnabled;
    private String remindersEnabled;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRelId() {
        return relId;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getDisplaySortedName() {
        return displaySortedName;
    }

    public void setDisplaySortedName(String displaySortedName) {
        this.displaySortedName = displaySortedName;
    }

    public boolean isTeen() {
        return teen;
    }

    public void setTeen(boolean teen) {
        this.teen = teen;
    }

    public String getMedicationsEnabled() {
        return medicationsEnabled;
    }

    public void setMedicationsEnabled(String medicationsEnabled) {
        this.medicationsEnabled = medicationsEnabled;
    }

    public String getRemindersEnabled() {
        return remindersEnabled;
    }

    public void setRemindersEnabled(String remindersEnabled) {
        this.remindersEnabled = remindersEnabled;
    }
}
