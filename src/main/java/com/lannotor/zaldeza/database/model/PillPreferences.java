package com.lannotor.zaldeza.database.model;

/**
 * A pill's preferences as the server sends them in a sync; stored in PILLPREFERENCE.
 */
public class PillPreferences {
    private String archived;
    private String customDescription;
    private String customDosageID;
    private String doctorCount;
    private String imageGUID;
    private String invisible;
    private String logMissedDoses;
    private String missedDosesLastChecked;
    private String missedDosesLastCheckedTZsecs;
    private String noPush;
    private String notes;
    private String personId;
    private String pharmacyCount;
    private String prescriptionNum;
    private String refillAlertDoses;
    private String refillsRemaining;
    private String refillQuantity;
    private String secondaryReminders;
    private String weekdays;
    private String lastManagedIdNotified;
    private String lastManagedIdNeedingNotify;
    private String dosageType;
    private String maxNumDailyDoses;
    private String databaseNDC;
    private String managedDropped;
    private String managedMedicationId;
    private String managedDescription;
    private String databaseMedFormType;
    private String deleted;
    private String limitType;
    private String scheduleDateChnagedTZsecs;
    private String defaultImageChoice;
    private String defaultServiceImageID;
    private String needFDBUpdate;
    private String scheduleFrequency;
    private String scheduleChoice;
    private String fdbCode;
    private String providerName;
    private String refillsTotal;
    private String earliestFillDate;
    private String lastRefillDate;
    private String notifyAfterUnixEpoch;

    public String getArchived() {
        return archived;
    }

    public void setArchived(String archived) {
        this.archived = archived;
    }

    public String getCustomDescription() {
        return customDescription;
    }

    public void setCustomDescription(String customDescription) {
        this.customDescription = customDescription;
    }

    public String getCustomDosageID() {
        return customDosageID;
    }

    public void setCustomDosageID(String customDosageID) {
        this.customDosageID = customDosageID;
    }

    public String getDoctorCount() {
        return doctorCount;
    }

    public void setDoctorCount(String doctorCount) {
        this.doctorCount = doctorCount;
    }

    public String getImageGUID() {
        return imageGUID;
    }

    public void setImageGUID(String imageGUID) {
        this.imageGUID = imageGUID;
    }

    public String getInvisible() {
        return invisible;
    }

    public void setInvisible(String invisible) {
        this.invisible = invisible;
    }

    public String getLogMissedDoses() {
        return logMissedDoses;
    }

    public void setLogMissedDoses(String logMissedDoses) {
        this.logMissedDoses = logMissedDoses;
    }

    public String getMissedDosesLastChecked() {
        return missedDosesLastChecked;
    }

    public void setMissedDosesLastChecked(String missedDosesLastChecked) {
        this.missedDosesLastChecked = missedDosesLastChecked;
    }

    public String getMissedDosesLastCheckedTZsecs() {
        return missedDosesLastCheckedTZsecs;
    }

    public void setMissedDosesLastCheckedTZsecs(String missedDosesLastCheckedTZsecs) {
        this.missedDosesLastCheckedTZsecs = missedDosesLastCheckedTZsecs;
    }

    public String getNoPush() {
        return noPush;
    }

    public void setNoPush(String noPush) {
        this.noPush = noPush;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPharmacyCount() {
        return pharmacyCount;
    }

    public void setPharmacyCount(String pharmacyCount) {
        this.pharmacyCount = pharmacyCount;
    }

    public String getPrescriptionNum() {
        return prescriptionNum;
    }

    public void setPrescriptionNum(String prescriptionNum) {
        this.prescriptionNum = prescriptionNum;
    }

    public String getRefillAlertDoses() {
        return refillAlertDoses;
    }

    public void setRefillAlertDoses(String refillAlertDoses) {
        this.refillAlertDoses = refillAlertDoses;
    }

    public String getRefillsRemaining() {
        return refillsRemaining;
    }

    public void setRefillsRemaining(String refillsRemaining) {
        this.refillsRemaining = refillsRemaining;
    }

    public String getRefillQuantity() {
        return refillQuantity;
    }

    public void setRefillQuantity(String refillQuantity) {
        this.refillQuantity = refillQuantity;
    }

    public String getSecondaryReminders() {
        return secondaryReminders;
    }

    public void setSecondaryReminders(String secondaryReminders) {
        this.secondaryReminders = secondaryReminders;
    }

    public String getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(String weekdays) {
        this.weekdays = weekdays;
    }

    public String getLastManagedIdNotified() {
        return lastManagedIdNotified;
    }

    public void setLastManagedIdNotified(String lastManagedIdNotified) {
        this.lastManagedIdNotified = lastManagedIdNotified;
    }

    public String getLastManagedIdNeedingNotify() {
        return lastManagedIdNeedingNotify;
    }

    public void setLastManagedIdNeedingNotify(String lastManagedIdNeedingNotify) {
        this.lastManagedIdNeedingNotify = lastManagedIdNeedingNotify;
    }

    public String getDosageType() {
        return dosageType;
    }

    public void setDosageType(String dosageType) {
        this.dosageType = dosageType;
    }

    public String getMaxNumDailyDoses() {
        return maxNumDailyDoses;
    }

    public void setMaxNumDailyDoses(String maxNumDailyDoses) {
        this.maxNumDailyDoses = maxNumDailyDoses;
    }

    public String getDatabaseNDC() {
        return databaseNDC;
    }

    public void setDatabaseNDC(String databaseNDC) {
        this.databaseNDC = databaseNDC;
    }

    public String getManagedDropped() {
        return managedDropped;
    }

    public void setManagedDropped(String managedDropped) {
        this.managedDropped = managedDropped;
    }

    public String getManagedMedicationId() {
        return managedMedicationId;
    }

    public void setManagedMedicationId(String managedMedicationId) {
        this.managedMedicationId = managedMedicationId;
    }

    public String getManagedDescription() {
        return managedDescription;
    }

    public void setManagedDescription(String managedDescription) {
        this.managedDescription = managedDescription;
    }

    public String getDatabaseMedFormType() {
        return databaseMedFormType;
    }

    public void setDatabaseMedFormType(String databaseMedFormType) {
        this.databaseMedFormType = databaseMedFormType;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getLimitType() {
        return limitType;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public String getScheduleDateChnagedTZsecs() {
        return scheduleDateChnagedTZsecs;
    }

    public void setScheduleDateChnagedTZsecs(String scheduleDateChnagedTZsecs) {
        this.scheduleDateChnagedTZsecs = scheduleDateChnagedTZsecs;
    }

    public String getDefaultImageChoice() {
        return defaultImageChoice;
    }

    public void setDefaultImageChoice(String defaultImageChoice) {
        this.defaultImageChoice = defaultImageChoice;
    }

    public String getDefaultServiceImageID() {
        return defaultServiceImageID;
    }

    public void setDefaultServiceImageID(String defaultServiceImageID) {
        this.defaultServiceImageID = defaultServiceImageID;
    }

    public String getNeedFDBUpdate() {
        return needFDBUpdate;
    }

    public void setNeedFDBUpdate(String needFDBUpdate) {
        this.needFDBUpdate = needFDBUpdate;
    }

    public String getScheduleFrequency() {
        return scheduleFrequency;
    }

    public void setScheduleFrequency(String scheduleFrequency) {
        this.scheduleFrequency = scheduleFrequency;
    }

    public String getScheduleChoice() {
        return scheduleChoice;
    }

    public void setScheduleChoice(String scheduleChoice) {
        this.scheduleChoice = scheduleChoice;
    }

    public String getFdbCode() {
        return fdbCode;
    }

    public void setFdbCode(String fdbCode) {
        this.fdbCode = fdbCode;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getRefillsTotal() {
        return refillsTotal;
    }

    public void setRefillsTotal(String refillsTotal) {
        this.refillsTotal = refillsTotal;
    }

    public String getEarliestFillDate() {
        return earliestFillDate;
    }

    public void setEarliestFillDate(String earliestFillDate) {
        this.earliestFillDate = earliestFillDate;
    }

    public String getLastRefillDate() {
        return lastRefillDate;
    }

    public void setLastRefillDate(String lastRefillDate) {
        this.lastRefillDate = lastRefillDate;
    }

    public String getNotifyAfterUnixEpoch() {
        return notifyAfterUnixEpoch;
    }

    public void setNotifyAfterUnixEpoch(String notifyAfterUnixEpoch) {
        this.notifyAfterUnixEpoch = notifyAfterUnixEpoch;
    }
}
