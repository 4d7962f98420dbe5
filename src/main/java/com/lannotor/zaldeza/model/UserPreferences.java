package com.lannotor.zaldeza.model;

/**
 * A user's preferences, as a sync sends them and as USERPREFERENCE holds them.
 */
public class UserPreferences {
    private String userId;
    private String archivedDrugsDisplayed;
    private String customDrugDosageNamesCount;
    private String doseHistoryDays;
    private String drugSortOrder;
    private String dstOffset_secs;
    private String earlyDoseWarning;
    private String preventEarlyDosesWarning;
    private String lateDosePeriodSecs;
    private String personNamesCount;
    private String postponesDisplayed;
    private String privacyMode;
    private String quickviewOptIned;
    private String reminderSoundFilename;
    private String androidReminderSoundFilename;
    private String secondaryReminderPeriodSecs;
    private String tz_name;
    private String tz_secs;
    private String muteAsNeededAlertOn;
    private String muteAsNeededAlertStart;
    private String muteAsNeededAlertEnd;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getArchivedDrugsDisplayed() {
        return archivedDrugsDisplayed;
    }

    public void setArchivedDrugsDisplayed(String archivedDrugsDisplayed) {
        this.archivedDrugsDisplayed = archivedDrugsDisplayed;
    }

    public String getCustomDrugDosageNamesCount() {
        return customDrugDosageNamesCount;
    }

    public void setCustomDrugDosageNamesCount(String customDrugDosageNamesCount) {
        this.customDrugDosageNamesCount = customDrugDosageNamesCount;
    }

    public String getDoseHistoryDays() {
        return doseHistoryDays;
    }

    public void setDoseHistoryDays(String doseHistoryDays) {
        this.doseHistoryDays = doseHistoryDays;
    }

    public String getDrugSortOrder() {
        return drugSortOrder;
    }

    public void setDrugSortOrder(String drugSortOrder) {
        this.drugSortOrder = drugSortOrder;
    }

    public String getDstOffset_secs() {
        return dstOffset_secs;
    }

    public void setDstOffset_secs(String dstOffset_secs) {
        this.dstOffset_secs = dstOffset_secs;
    }

    public String getEarlyDoseWarning() {
        return earlyDoseWarning;
    }

    public void setEarlyDoseWarning(String earlyDoseWarning) {
        this.earlyDoseWarning = earlyDoseWarning;
    }

    public String getPreventEarlyDosesWarning() {
        return preventEarlyDosesWarning;
    }

    public void setPreventEarlyDosesWarning(String preventEarlyDosesWarning) {
        this.preventEarlyDosesWarning = preventEarlyDosesWarning;
    }

    public String getLateDosePeriodSecs() {
        return lateDosePeriodSecs;
    }

    public void setLateDosePeriodSecs(String lateDosePeriodSecs) {
        this.lateDosePeriodSecs = lateDosePeriodSecs;
    }

    public String getPersonNamesCount() {
        return personNamesCount;
    }

    public void setPersonNamesCount(String personNamesCount) {
        this.personNamesCount = personNamesCount;
    }

    public String getPostponesDisplayed() {
        return postponesDisplayed;
    }

    public void setPostponesDisplayed(String postponesDisplayed) {
        this.postponesDisplayed = postponesDisplayed;
    }

    public String getPrivacyMode() {
        return privacyMode;
    }

    public void setPrivacyMode(String privacyMode) {
        this.privacyMode = privacyMode;
    }

    public String getQuickviewOptIned() {
        return quickviewOptIned;
    }

    public void setQuickviewOptIned(String quickviewOptIned) {
        this.quickviewOptIned = quickviewOptIned;
    }

    public String getReminderSoundFilename() {
        return reminderSoundFilename;
    }

    public void setReminderSoundFilename(String reminderSoundFilename) {
        this.reminderSoundFilename = reminderSoundFilename;
    }

    public String getAndroidReminderSoundFilename() {
        return androidReminderSoundFilename;
    }

    public void setAndroidReminderSoundFilename(String androidReminderSoundFilename) {
        this.androidReminderSoundFilename = androidReminderSoundFilename;
    }

    public String getSecondaryReminderPeriodSecs() {
        return secondaryReminderPeriodSecs;
    }

    public void setSecondaryReminderPeriodSecs(String secondaryReminderPeriodSecs) {
        this.secondaryReminderPeriodSecs = secondaryReminderPeriodSecs;
    }

    public String getTz_name() {
        return tz_name;
    }

    public void setTz_name(String tz_name) {
        this.tz_name = tz_name;
    }

    public String getTz_secs() {
        return tz_secs;
    }

    public void setTz_secs(String tz_secs) {
        this.tz_secs = tz_secs;
    }

    public String getMuteAsNeededAlertOn() {
        return muteAsNeededAlertOn;
    }

    public void setMuteAsNeededAlertOn(String muteAsNeededAlertOn) {
        this.muteAsNeededAlertOn = muteAsNeededAlertOn;
    }

    public String getMuteAsNeededAlertStart() {
        return muteAsNeededAlertStart;
    }

    public void setMuteAsNeededAlertStart(String muteAsNeededAlertStart) {
        this.muteAsNeededAlertStart = muteAsNeededAlertStart;
    }

    public String getMuteAsNeededAlertEnd() {
        return muteAsNeededAlertEnd;
    }

    public void setMuteAsNeededAlertEnd(String muteAsNeededAlertEnd) {
        this.muteAsNeededAlertEnd = muteAsNeededAlertEnd;
    }
}
