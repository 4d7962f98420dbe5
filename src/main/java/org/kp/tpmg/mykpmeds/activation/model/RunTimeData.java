package org.kp.tpmg.mykpmeds.activation.model;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDeviceResponse;
import com.lannotor.zaldeza.kotlin.solicitappreview.model.InAppRatingData;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaDay;
import com.lannotor.zaldeza.model.ZaldezaTime;

import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Process-wide state of the running app: UI flags, the signed-in user's session data and the
 * screens' hand-over values. It lives only in memory; clearRuntimeData starts it afresh.
 */
public class RunTimeData {
    private static RunTimeData instance;

    /** The application context, set once the application is created. */
    public Context mContext;
    private boolean alertDisplayedFlg;
    private boolean appProfileInProgress;
    private boolean asNeededNotificationGenerated;
    private boolean biometricFinished;
    private boolean bulkMedsScheduleSaved;
    private boolean callFromManageMembers;
    private boolean currentReminderCardRefreshRequired;
    private boolean discontinuedAlertShown;
    private boolean firstGetStateAndHistoryCallCompleted;
    private boolean firstTimeLandingOnHomeScreen;
    private boolean fromArchive;
    private boolean fromReminderContainerActivity;
    private boolean hasStatusCallInProgress;
    private boolean inAppAlertVisible;
    private boolean inAppReminderSuppressed;
    private boolean initialGetStateCompleted;
    private boolean interMediateSynCallInProgress;
    private boolean loadingInProgress;
    private boolean logEntryAdded;
    private boolean medDetailView;
    private boolean notificationGenerated;
    private boolean refreshHomeCardsPending;
    private boolean historyMedChanged;
    private boolean restored;
    private boolean saveButtonEnabled;
    private boolean scheduleEdited;
    private boolean showFingerprintDialog;
    private boolean telroLinListExpanded;
    private boolean userSelected;
    private boolean clickFlg;
    private boolean suppressBiometricPrompt;
    private boolean regionContactAPICallRequired;
    private boolean userLoginFlg;
    private boolean appVisibleFlg;
    private boolean userLogedInAndAppTimeout;
    private boolean needToAnimateLogin;
    private boolean biometricChecked;
    private boolean biometricSettingsHidden;
    private boolean showSplashAnimation;
    private boolean navigateToRefillScreen;
    private boolean fromNotificationAction;
    private boolean fromSplashScreen;
    private boolean homeCardsShown;
    private boolean imageDeleted;
    private boolean reminderQuickViewShown;
    private boolean seeMoreEnabled;
    private boolean backFromExpandedCard;
    private boolean appInExpandedCard;
    private boolean accessTokenCalledForFailedFDBImages;
    private Dialog alertDialogInstance;
    private HashMap<String, Drug> drugsNLPRemindersList = new HashMap<>();
    private List<User> enabledUsersList;
    private List<String> selectedUsersList;
    private HashMap<String, String> firebaseUserProperties = new HashMap<>();
    private ZaldezaDay focusDay;
    private int imageAPIDownloadCounter;
    private BroadcastReceiver notificationBarOrderedBroadcastHandler;
    private ArrayList<String> pillIdList = new ArrayList<>();
    private MemberandDeviceResponse registrationResponse;
    private ZaldezaTime reminderZaldezaTime;
    private ZaldezaTime secondaryReminderZaldezaTime;
    private String runtimeSSOSessionID;
    private TTGUserResponse signinRespObj;
    private int weekSelectedPosition;
    private int homeButtonPressed;
    private InAppRatingData inAppRatingData = new InAppRatingData();
    private String kphcSelectedUserID;
    private int lastSelectedFragmentPosition = -1;
    private String launchSource;
    private String runTimePhoneNumber;
    private ScheduleData scheduleData = new ScheduleData();
    private int scheduleRecyclerViewScrollPosition;
    private String serviceArea;
    private String cpCode;
    private String correlationId;
    private Drug drugFromCurrentReminderAdapter;
    private List<Drug> drugListForQuickViewReminders;
    private long newLockTime = Long.MAX_VALUE;
    private long oldLockTime = Long.MAX_VALUE;
    private int spinnerPosition;
    private boolean fingerPrintTCInProgress;

    public static synchronized RunTimeData getInstance() {
        if (instance == null) {
            instance = new RunTimeData();
        }
        return instance;
    }

    /** Drops every value; the application context is kept. */
    public static synchronized void clearRuntimeData() {
        Context context = instance != null ? instance.mContext : null;
        instance = new RunTimeData();
        instance.mContext = context;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context context) {
        this.mContext = context;
    }

    public boolean ismFingerPrintTCInProgress() {
        return fingerPrintTCInProgress;
    }

    public void setmFingerPrintTCInProgress(boolean inProgress) {
        this.fingerPrintTCInProgress = inProgress;
    }

    /** The home cards are refreshed: no refresh is pending any more. */
    public void resetRefreshCardsFlags() {
        refreshHomeCardsPending = false;
        currentReminderCardRefreshRequired = false;
    }

    public boolean isAlertDisplayedFlg() {
        return alertDisplayedFlg;
    }

    public boolean isAppProfileInProgress() {
        return appProfileInProgress;
    }

    public boolean isAsNeededNotificationGenerated() {
        return asNeededNotificationGenerated;
    }

    public boolean isBiometricFinished() {
        return biometricFinished;
    }

    public boolean isBulkMedsScheduleSaved() {
        return bulkMedsScheduleSaved;
    }

    public boolean isCallFromManageMembers() {
        return callFromManageMembers;
    }

    public boolean isCurrentReminderCardRefreshRequired() {
        return currentReminderCardRefreshRequired;
    }

    public boolean isDiscontinuedAlertShown() {
        return discontinuedAlertShown;
    }

    public boolean isFirstGetStateAndHistoryCallCompleted() {
        return firstGetStateAndHistoryCallCompleted;
    }

    public boolean isFirstTimeLandingOnHomeScreen() {
        return firstTimeLandingOnHomeScreen;
    }

    public boolean isFromArchive() {
        return fromArchive;
    }

    public boolean isFromReminderContainerActivity() {
        return fromReminderContainerActivity;
    }

    public boolean isHasStatusCallInProgress() {
        return hasStatusCallInProgress;
    }

    public boolean isInAppAlertVisible() {
        return inAppAlertVisible;
    }

    public boolean isInAppReminderSuppressed() {
        return inAppReminderSuppressed;
    }

    public boolean isInitialGetStateCompleted() {
        return initialGetStateCompleted;
    }

    public boolean isInterMediateSynCallInProgress() {
        return interMediateSynCallInProgress;
    }

    public boolean isLoadingInProgress() {
        return loadingInProgress;
    }

    public boolean isLogEntryAdded() {
        return logEntryAdded;
    }

    public boolean isMedDetailView() {
        return medDetailView;
    }

    public boolean isNotificationGenerated() {
        return notificationGenerated;
    }

    public boolean isRefreshHomeCardsPending() {
        return refreshHomeCardsPending;
    }

    public boolean isRestored() {
        return restored;
    }

    public boolean isSaveButtonEnabled() {
        return saveButtonEnabled;
    }

    public boolean isScheduleEdited() {
        return scheduleEdited;
    }

    public boolean isShowFingerprintDialog() {
        return showFingerprintDialog;
    }

    public boolean isTelroLinListExpanded() {
        return telroLinListExpanded;
    }

    public boolean isUserSelected() {
        return userSelected;
    }

    public boolean getClickFlg() {
        return clickFlg;
    }

    public boolean getSuppressBiometricPrompt() {
        return suppressBiometricPrompt;
    }

    public boolean getRegionContactAPICallRequired() {
        return regionContactAPICallRequired;
    }

    public boolean getUserLoginFlg() {
        return userLoginFlg;
    }

    public boolean getHasStatusCallInProgress() {
        return hasStatusCallInProgress;
    }

    public boolean getScheduleEdited() {
        return scheduleEdited;
    }

    public void setAlertDisplayedFlg(boolean alertDisplayedFlg) {
        this.alertDisplayedFlg = alertDisplayedFlg;
    }

    public void setAppProfileInProgress(boolean appProfileInProgress) {
        this.appProfileInProgress = appProfileInProgress;
    }

    public void setAsNeededNotificationGenerated(boolean asNeededNotificationGenerated) {
        this.asNeededNotificationGenerated = asNeededNotificationGenerated;
    }

    public void setBiometricFinished(boolean biometricFinished) {
        this.biometricFinished = biometricFinished;
    }

    public void setBulkMedsScheduleSaved(boolean bulkMedsScheduleSaved) {
        this.bulkMedsScheduleSaved = bulkMedsScheduleSaved;
    }

    public void setCallFromManageMembers(boolean callFromManageMembers) {
        this.callFromManageMembers = callFromManageMembers;
    }

    public void setCurrentReminderCardRefreshRequired(boolean currentReminderCardRefreshRequired) {
        this.currentReminderCardRefreshRequired = currentReminderCardRefreshRequired;
    }

    public void setDiscontinuedAlertShown(boolean discontinuedAlertShown) {
        this.discontinuedAlertShown = discontinuedAlertShown;
    }

    public void setFirstGetStateAndHistoryCallCompleted(boolean firstGetStateAndHistoryCallCompleted) {
        this.firstGetStateAndHistoryCallCompleted = firstGetStateAndHistoryCallCompleted;
    }

    public void setFirstTimeLandingOnHomeScreen(boolean firstTimeLandingOnHomeScreen) {
        this.firstTimeLandingOnHomeScreen = firstTimeLandingOnHomeScreen;
    }

    public void setFromArchive(boolean fromArchive) {
        this.fromArchive = fromArchive;
    }

    public void setFromReminderContainerActivity(boolean fromReminderContainerActivity) {
        this.fromReminderContainerActivity = fromReminderContainerActivity;
    }

    public void setHasStatusCallInProgress(boolean hasStatusCallInProgress) {
        this.hasStatusCallInProgress = hasStatusCallInProgress;
    }

    public void setInAppAlertVisible(boolean inAppAlertVisible) {
        this.inAppAlertVisible = inAppAlertVisible;
    }

    public void setInAppReminderSuppressed(boolean inAppReminderSuppressed) {
        this.inAppReminderSuppressed = inAppReminderSuppressed;
    }

    public void setInitialGetStateCompleted(boolean initialGetStateCompleted) {
        this.initialGetStateCompleted = initialGetStateCompleted;
    }

    public void setInterMediateSynCallInProgress(boolean interMediateSynCallInProgress) {
        this.interMediateSynCallInProgress = interMediateSynCallInProgress;
    }

    public void setLoadingInProgress(boolean loadingInProgress) {
        this.loadingInProgress = loadingInProgress;
    }

    public void setLogEntryAdded(boolean logEntryAdded) {
        this.logEntryAdded = logEntryAdded;
    }

    public void setMedDetailView(boolean medDetailView) {
        this.medDetailView = medDetailView;
    }

    public void setNotificationGenerated(boolean notificationGenerated) {
        this.notificationGenerated = notificationGenerated;
    }

    public void setRefreshHomeCardsPending(boolean refreshHomeCardsPending) {
        this.refreshHomeCardsPending = refreshHomeCardsPending;
    }

    public boolean isHistoryMedChanged() {
        return historyMedChanged;
    }

    public void setHistoryMedChanged(boolean historyMedChanged) {
        this.historyMedChanged = historyMedChanged;
    }

    public void setRestored(boolean restored) {
        this.restored = restored;
    }

    public void setSaveButtonEnabled(boolean saveButtonEnabled) {
        this.saveButtonEnabled = saveButtonEnabled;
    }

    public void setScheduleEdited(boolean scheduleEdited) {
        this.scheduleEdited = scheduleEdited;
    }

    public void setShowFingerprintDialog(boolean showFingerprintDialog) {
        this.showFingerprintDialog = showFingerprintDialog;
    }

    public void setTelroLinListExpanded(boolean telroLinListExpanded) {
        this.telroLinListExpanded = telroLinListExpanded;
    }

    public void setUserSelected(boolean userSelected) {
        this.userSelected = userSelected;
    }

    public void setClickFlg(boolean clickFlg) {
        this.clickFlg = clickFlg;
    }

    public void setSuppressBiometricPrompt(boolean suppressBiometricPrompt) {
        this.suppressBiometricPrompt = suppressBiometricPrompt;
    }

    public void setRegionContactAPICallRequired(boolean regionContactAPICallRequired) {
        this.regionContactAPICallRequired = regionContactAPICallRequired;
    }

    public void setUserLoginFlg(boolean userLoginFlg) {
        this.userLoginFlg = userLoginFlg;
    }

    public void setAppVisibleFlg(boolean appVisibleFlg) {
        this.appVisibleFlg = appVisibleFlg;
    }

    public void setUserLogedInAndAppTimeout(boolean userLogedInAndAppTimeout) {
        this.userLogedInAndAppTimeout = userLogedInAndAppTimeout;
    }

    public void setNeedToAnimateLogin(boolean needToAnimateLogin) {
        this.needToAnimateLogin = needToAnimateLogin;
    }

    public void setBiometricChecked(boolean biometricChecked) {
        this.biometricChecked = biometricChecked;
    }

    public boolean isBiometricSettingsHidden() {
        return biometricSettingsHidden;
    }

    public void setBiometricSettingsHidden(boolean biometricSettingsHidden) {
        this.biometricSettingsHidden = biometricSettingsHidden;
    }

    public void setShowSplashAnimation(boolean showSplashAnimation) {
        this.showSplashAnimation = showSplashAnimation;
    }

    public void setNavigateToRefillScreen(boolean navigateToRefillScreen) {
        this.navigateToRefillScreen = navigateToRefillScreen;
    }

    public void setFromNotificationAction(boolean fromNotificationAction) {
        this.fromNotificationAction = fromNotificationAction;
    }

    public void setFromSplashScreen(boolean fromSplashScreen) {
        this.fromSplashScreen = fromSplashScreen;
    }

    public void setHomeCardsShown(boolean homeCardsShown) {
        this.homeCardsShown = homeCardsShown;
    }

    public void setIsImageDeleted(boolean imageDeleted) {
        this.imageDeleted = imageDeleted;
    }

    public boolean isReminderQuickViewShown() {
        return reminderQuickViewShown;
    }

    public void setReminderQuickViewShown(boolean reminderQuickViewShown) {
        this.reminderQuickViewShown = reminderQuickViewShown;
    }

    public void setSeeMoreEnabled(boolean seeMoreEnabled) {
        this.seeMoreEnabled = seeMoreEnabled;
    }

    public void setBackFromExpandedCard(boolean backFromExpandedCard) {
        this.backFromExpandedCard = backFromExpandedCard;
    }

    public void setAppInExpandedCard(boolean appInExpandedCard) {
        this.appInExpandedCard = appInExpandedCard;
    }

    public void setAccessTokenCalledForFailedFDBImages(boolean accessTokenCalledForFailedFDBImages) {
        this.accessTokenCalledForFailedFDBImages = accessTokenCalledForFailedFDBImages;
    }

    public Dialog getAlertDialogInstance() {
        return alertDialogInstance;
    }

    public void setAlertDialogInstance(Dialog alertDialogInstance) {
        this.alertDialogInstance = alertDialogInstance;
    }

    public HashMap<String, Drug> getDrugsNLPRemindersList() {
        return drugsNLPRemindersList;
    }

    public void setDrugsNLPRemindersList(HashMap<String, Drug> drugsNLPRemindersList) {
        this.drugsNLPRemindersList = drugsNLPRemindersList;
    }

    public List<User> getEnabledUsersList() {
        return enabledUsersList;
    }

    public void setEnabledUsersList(List<User> enabledUsersList) {
        this.enabledUsersList = enabledUsersList;
    }

    public List<String> getSelectedUsersList() {
        return selectedUsersList;
    }

    public void setSelectedUsersList(List<String> selectedUsersList) {
        this.selectedUsersList = selectedUsersList;
    }

    public HashMap<String, String> getFirebaseUserProperties() {
        return firebaseUserProperties;
    }

    public void setFirebaseUserProperties(HashMap<String, String> firebaseUserProperties) {
        this.firebaseUserProperties = firebaseUserProperties;
    }

    public ZaldezaDay getFocusDay() {
        return focusDay;
    }

    public void setFocusDay(ZaldezaDay focusDay) {
        this.focusDay = focusDay;
    }

    public int getImageAPIDownloadCounter() {
        return imageAPIDownloadCounter;
    }

    public void setImageAPIDownloadCounter(int imageAPIDownloadCounter) {
        this.imageAPIDownloadCounter = imageAPIDownloadCounter;
    }

    public BroadcastReceiver getNotificationBarOrderedBroadcastHandler() {
        return notificationBarOrderedBroadcastHandler;
    }

    public void setNotificationBarOrderedBroadcastHandler(BroadcastReceiver notificationBarOrderedBroadcastHandler) {
        this.notificationBarOrderedBroadcastHandler = notificationBarOrderedBroadcastHandler;
    }

    public ArrayList<String> getPillIdList() {
        return pillIdList;
    }

    public MemberandDeviceResponse getRegistrationResponse() {
        return registrationResponse;
    }

    public void setRegistrationResponse(MemberandDeviceResponse registrationResponse) {
        this.registrationResponse = registrationResponse;
    }

    public ZaldezaTime getReminderZaldezaTime() {
        return reminderZaldezaTime;
    }

    public void setReminderZaldezaTime(ZaldezaTime reminderZaldezaTime) {
        this.reminderZaldezaTime = reminderZaldezaTime;
    }

    public ZaldezaTime getSecondaryReminderZaldezaTime() {
        return secondaryReminderZaldezaTime;
    }

    public void setSecondaryReminderZaldezaTime(ZaldezaTime secondaryReminderZaldezaTime) {
        this.secondaryReminderZaldezaTime = secondaryReminderZaldezaTime;
    }

    public String getRuntimeSSOSessionID() {
        return runtimeSSOSessionID;
    }

    public void setRuntimeSSOSessionID(String runtimeSSOSessionID) {
        this.runtimeSSOSessionID = runtimeSSOSessionID;
    }

    public TTGUserResponse getSigninRespObj() {
        return signinRespObj;
    }

    public void setSigninRespObj(TTGUserResponse signinRespObj) {
        this.signinRespObj = signinRespObj;
    }

    public int getWeekSelectedPosition() {
        return weekSelectedPosition;
    }

    public int getHomeButtonPressed() {
        return homeButtonPressed;
    }

    public void setHomeButtonPressed(int homeButtonPressed) {
        this.homeButtonPressed = homeButtonPressed;
    }

    public InAppRatingData getInAppRatingData() {
        return inAppRatingData;
    }

    public void setInAppRatingData(InAppRatingData inAppRatingData) {
        this.inAppRatingData = inAppRatingData;
    }

    public String getKphcSelectedUserID() {
        return kphcSelectedUserID;
    }

    public void setKphcSelectedUserID(String kphcSelectedUserID) {
        this.kphcSelectedUserID = kphcSelectedUserID;
    }

    public int getLastSelectedFragmentPosition() {
        return lastSelectedFragmentPosition;
    }

    public void setLastSelectedFragmentPosition(int lastSelectedFragmentPosition) {
        this.lastSelectedFragmentPosition = lastSelectedFragmentPosition;
    }

    public String getLaunchSource() {
        return launchSource;
    }

    public void setLaunchSource(String launchSource) {
        this.launchSource = launchSource;
    }

    public String getRunTimePhoneNumber() {
        return runTimePhoneNumber;
    }

    public void setRunTimePhoneNumber(String runTimePhoneNumber) {
        this.runTimePhoneNumber = runTimePhoneNumber;
    }

    public ScheduleData getScheduleData() {
        return scheduleData;
    }

    public int getScheduleRecyclerViewScrollPosition() {
        return scheduleRecyclerViewScrollPosition;
    }

    public void setScheduleRecyclerViewScrollPosition(int scheduleRecyclerViewScrollPosition) {
        this.scheduleRecyclerViewScrollPosition = scheduleRecyclerViewScrollPosition;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public void setCpCode(String cpCode) {
        this.cpCode = cpCode;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public Drug getDrugFromCurrentReminderAdapter() {
        return drugFromCurrentReminderAdapter;
    }

    public void setDrugFromCurrentReminderAdapter(Drug drugFromCurrentReminderAdapter) {
        this.drugFromCurrentReminderAdapter = drugFromCurrentReminderAdapter;
    }

    public void setDrugListForQuickViewReminders(List<Drug> drugListForQuickViewReminders) {
        this.drugListForQuickViewReminders = drugListForQuickViewReminders;
    }

    public void setNewLockTime(long newLockTime) {
        this.newLockTime = newLockTime;
    }

    public void setOldLockTime(long oldLockTime) {
        this.oldLockTime = oldLockTime;
    }

    public void setSpinnerPosition(int spinnerPosition) {
        this.spinnerPosition = spinnerPosition;
    }

    /** The schedule screen's state while a schedule is being edited. */
    public static class ScheduleData {
        public boolean b;
        public boolean d;
        public boolean g;
        public boolean weekly;
        /** The selected week days, one digit a day, e.g. "135". */
        public String days;
        public String selectedDate;
        public boolean isEditing;
        public boolean isDirty;
        public boolean isLoaded;
        public boolean isSaved;
        public boolean isBulkMedsSchedule;
        public boolean skipNavigation;
    }
}
