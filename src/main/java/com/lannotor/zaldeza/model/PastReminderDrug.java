/*
 * Plain mutable pair of a pill ID and a pill time, both kept as strings without parsing or
 * validation.
 */
package com.lannotor.zaldeza.model;

public class PastReminderDrug {

    private String pillID;
    private String pillTime;

    public String getPillID() {
        return pillID;
    }

    public String getPillTime() {
        return pillTime;
    }

    public void setPillID(String pillID) {
        this.pillID = pillID;
    }

    public void setPillTime(String pillTime) {
        this.pillTime = pillTime;
    }
}
