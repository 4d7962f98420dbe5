package com.lannotor.zaldeza.model;

import com.lannotor.zaldeza.android.HomeContainerActivity;
import com.lannotor.zaldeza.kotlin.splash.models.HasStatusUpdateResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * In-memory state of the reminder screens: the reminders now due and passed, grouped by user and
 * time, the tapering medication quick view and the sync progress.
 */
public class ZaldezaRunTime {
    private static ZaldezaRunTime instance;

    /** Reminders due now, by reminder time in milliseconds. */
    private HashMap<Long, ArrayList<Drug>> mCurrentRemindersMap = new HashMap<>();
    /** Reminders whose time has passed, by reminder time in milliseconds. */
    private HashMap<Long, ArrayList<Drug>> mPassedRemindersMap = new HashMap<>();
    /** Passed reminders by user id, then by reminder time in milliseconds. */
    private HashMap<String, HashMap<Long, ArrayList<Drug>>> passedReminderersHashMapByUserId = new HashMap<>();
    private List<Long> overdueTaperingMedTimeList;
    private LinkedHashMap<Long, ArrayList<Drug>> taperingMedQuickViewMap;
    private List<Drug> proxyDrugs;
    private String proxyName;
    private List<Drug> quickViewReminderDrugs;
    private HasStatusUpdateResponse hasStatusUpdateResponseObj;
    private HomeContainerActivity.HomeFragment selectedHomeFragment;
    private long headerTime;
    private boolean firstTimeSyncDone;
    private boolean historySyncDone;
    private boolean cardAdjustmentRequired;
    private boolean reminderNeedToShow;
    private boolean isFromMDO;
    private boolean lauchingFromPast;

    public static synchronized ZaldezaRunTime getInstance() {
        if (instance == null) {
            instance = new ZaldezaRunTime();
        }
        return instance;
    }

    public HashMap<Long, ArrayList<Drug>> getmCurrentRemindersMap() {
        return mCurrentRemindersMap;
    }

    public HashMap<Long, ArrayList<Drug>> getmPassedRemindersMap() {
        return mPassedRemindersMap;
    }

    public HashMap<String, HashMap<Long, ArrayList<Drug>>> getPassedReminderersHashMapByUserId() {
        return passedReminderersHashMapByUserId;
    }

    public void setPassedReminderersHashMapByUserId(HashMap<String, HashMap<Long, ArrayList<Drug>>> map) {
        this.passedReminderersHashMapByUserId = map;
    }

    public List<Long> getOverdueTaperingMedTimeList() {
        return overdueTaperingMedTimeList;
    }

    public void setOverdueTaperingMedTimeList(List<Long> overdueTaperingMedTimeList) {
        this.overdueTaperingMedTimeList = overdueTaperingMedTimeList;
    }

    public LinkedHashMap<Long, ArrayList<Drug>> getTaperingMedQuickViewMap() {
        return taperingMedQuickViewMap;
    }

    public void setTaperingMedQuickViewMap(LinkedHashMap<Long, ArrayList<Drug>> taperingMedQuickViewMap) {
        this.taperingMedQuickViewMap = taperingMedQuickViewMap;
    }

    public List<Drug> getProxyDrugs() {
        return proxyDrugs;
    }

    public void setProxyDrugs(List<Drug> proxyDrugs) {
        this.proxyDrugs = proxyDrugs;
    }

    public String getProxyName() {
        return proxyName;
    }

    public void setProxyName(String proxyName) {
        this.proxyName = proxyName;
    }

    public void setQuickViewReminderDrugs(List<Drug> quickViewReminderDrugs) {
        this.quickViewReminderDrugs = quickViewReminderDrugs;
    }

    public HasStatusUpdateResponse getHasStatusUpdateResponseObj() {
        return hasStatusUpdateResponseObj;
    }

    public void setHasStatusUpdateResponseObj(HasStatusUpdateResponse hasStatusUpdateResponseObj) {
        this.hasStatusUpdateResponseObj = hasStatusUpdateResponseObj;
    }

    public HomeContainerActivity.HomeFragment getSelectedHomeFragment() {
        return selectedHomeFragment;
    }

    public void setSelectedHomeFragment(HomeContainerActivity.HomeFragment selectedHomeFragment) {
        this.selectedHomeFragment = selectedHomeFragment;
    }

    public long getHeaderTime() {
        return headerTime;
    }

    public void setHeaderTime(long headerTime) {
        this.headerTime = headerTime;
    }

    public boolean isFirstTimeSyncDone() {
        return firstTimeSyncDone;
    }

    public void setIsFirstTimeSyncDone(boolean firstTimeSyncDone) {
        this.firstTimeSyncDone = firstTimeSyncDone;
    }

    public void setHistorySyncDone(boolean historySyncDone) {
        this.historySyncDone = historySyncDone;
    }

    public boolean getCardAdjustmentRequired() {
        return cardAdjustmentRequired;
    }

    public void setCardAdjustmentRequired(boolean cardAdjustmentRequired) {
        this.cardAdjustmentRequired = cardAdjustmentRequired;
    }

    public void setReminderNeedToShow(boolean reminderNeedToShow) {
        this.reminderNeedToShow = reminderNeedToShow;
    }

    public boolean isFromMDO() {
        return isFromMDO;
    }

    public void setFromMDO(boolean fromMDO) {
        this.isFromMDO = fromMDO;
    }

    public boolean getLauchingFromPast() {
        return lauchingFromPast;
    }

    public void setLauchingFromPast(boolean lauchingFromPast) {
        this.lauchingFromPast = lauchingFromPast;
    }
}
