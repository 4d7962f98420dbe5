/*
 * Holds process-wide constants and mutable static flags that the activities and session code
 * share, and builds service URLs from configuration values read through AppUtils.getConfigValue.
 * The three web-content URL builders join a configured base, with blank turned into "", a path,
 * the userAgentParams query and the running app version. ServiceUrls resolves the secure and
 * member-profile endpoints and the cookie settings from configuration on every call. Session keeps
 * a keep-alive timestamp in memory: load reads it from the settings, refresh sets it to now, and
 * only update writes it back.
 */
package app.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import app.build.BuildFlags;
import app.dialogs.FontUtils;
import app.dialogs.PrefsHelper;
import app.session.SessionManager;
import app.util3.AppUtils;

import java.io.File;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

@SuppressLint("SdCardPath")
public final class AppConfig {

    public final static int syncStatusSkipped = 2, syncStatusCreated = 2, syncStatusUpdated = 2,
            syncStatusDeleted = 2;

    // device and app version details
    public final static String osRelease = android.os.Build.VERSION.RELEASE, deviceModel = Build.MODEL;
    public final static String osVersion = osRelease;
    public final static String ANDROID_DEVICE_MAKE = Build.MANUFACTURER;
    public final static String eventKey = "event", recordKey = "record";
    public final static String[] actionNames = {"TakePill", "SkipPill", "PostponePill",
            "CreateHistoryEvent", "EditHistoryEvent", "missPill", "MissPill", "SetPreferences"};
    /**
     * Built once when the class loads. The URL builders append it right after their path's "?" and
     * then add "&appVersion=", so it must not begin with "&" or "?".
     */
    public final static String userAgentParams = "os=android&useragentType=" + deviceModel + "&osVersion=" + osRelease + "&appId=MD-5";
    public final static float largeTextScale = 1.25F, normalTextScale = 1.0F;
    public final static boolean isProduction = true;
    public final static String forceSignInKey = "forceSignIn";
    public final static int schemaVersion = 1;

    /**
     * Mutable process-wide state with no persistence in this class, so every value falls back to
     * its initializer when the process restarts.
     */
    public static boolean isTermsAgreed;
    /**
     * secureWindow is copied from BuildFlags at class load, and BaseActivity.onCreate reads it to
     * decide whether to set FLAG_SECURE.
     */
    public static boolean isSessionManaged = false, secureWindow = BuildFlags.secureWindow, isLoggedIn = false, isLocked = false,
            isTestMode = false, isFirstLaunch = false, isPermissionAsked = false, isSyncing, isWarned = false,
            isOffline = false;
    public static boolean isRefreshing, isSignInPending, isSyncReady, isTimerRunning, isAppLaunched, shouldPromptSignIn,
            drugsTaken, dataChanged, takeAllPending, takeAllRefreshPending, takenAllInProgress;
    /** On in this debug build: the history screen shows its calendar. */
    public final static boolean SDK_DBG = true;
    public final static String TAG = "Zaldeza", logTag = TAG, tag = TAG;
    public final static String relaunchExtra = "relaunch";
    public static String appId = "YOUR_APP_ID";
    public static final String appKey = "YOUR_APP_ID";
    /**
     * With a configured base B the result is B + "/getAppSupport?" + userAgentParams +
     * "&appVersion=" + the version. With a blank base it is the same string starting at
     * "/getAppSupport?".
     */
    public static String getAppSupportUrl(FragmentActivity fragment) {
        String baseUrl = AppUtils.getConfigValue("wsNonSecuredBaseURL");
        return (AppUtils.isBlank(baseUrl) ? "" : baseUrl) + "/getAppSupport?" + AppConfig.userAgentParams + "&appVersion=" + FontUtils.getAppVersion(fragment);
    }
    /**
     * Follows the same pattern as getAppSupportUrl, with the "/getTermsAndConditions" path.
     */
    public static String getTermsUrl(Context context) {
        String baseUrl = AppUtils.getConfigValue("wsNonSecuredBaseURL");
        return (AppUtils.isBlank(baseUrl) ? "" : baseUrl) + "/getTermsAndConditions?" + AppConfig.userAgentParams + "&appVersion=" + FontUtils.getAppVersion(context);
    }

    /**
     * Follows the same pattern, with the "/getPrivacyContent" path.
     */
    public static String getPrivacyUrl(Context context) {
        String baseUrl = AppUtils.getConfigValue("wsNonSecuredBaseURL");
        return (AppUtils.isBlank(baseUrl) ? "" : baseUrl) + "/getPrivacyContent?" + AppConfig.userAgentParams + "&appVersion=" + FontUtils.getAppVersion(context);
    }

    /**
     * Reads servicesBaseUrl, which is assigned once when the class loads and is mutable. It does
     * not re-read the configuration and makes no blank check, unlike the builders above.
     */
    public static String getAppProfileUrl() {
        return servicesBaseUrl + "/getAppProfile";
    }

    public static final String inAppRatingDataMethod = "getInAppRatingData", eligibilityActionName = "eligibilityAction";
    public final static Boolean disabledFlag = false;
    public final static String bulkMedicationType = "bulk medication", singleMedicationType = "single medication";

    public static int retryCount = 0, SYNC_RETRY_DELAY = 0, errorCount = 0, pendingCount = 0, eligibilityRetryCount = 0;
    public final static int defaultPriority = 1;

    public static final int defaultAlarmId = 485;
    /**
     * servicesBaseUrl is evaluated once, when AppConfig is first loaded.
     */
    public static String pendingAction = "todo", pendingEvent = "todo", default_id = "-1",
            servicesBaseUrl = AppUtils.getConfigValue("wsNonSecuredBaseURL");
    public final static String originFromApp = "FromZaldezaApplication";
    public static boolean isTimerDisabled = false;
    public static Uri pendingUri = null;
    public static File tempFile = null;
    public static int selectedTab = 0;
    /**
     * Its accessor maps a null session id from SessionManager to "", so callers can concatenate or
     * compare the token without a null check.
     */
    public static final class Companion {
        /** The running session's SSO session id, or "" without a session. */
        public static String getSessionToken() {
            String id = SessionManager.getSessionId();
            return id == null ? "" : id;
        }
    }

    /**
     * Logs at debug level on every call, whatever isProduction holds.
     */
    public static void appLog(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    /**
     * Each getter reads the configuration again on every call. The base-URL getters turn a blank
     * value into "", while the cookie getters return the raw configured value.
     */
    public static final class ServiceUrls {

        public static String getHost() {
            // Uri.parse("") has no authority, so the host may be null when the secure base is not
            // configured.
            return Uri.parse(getSecureBaseUrl()).getHost();
        }

        public static String getMemberProfileUrl() {
            String baseUrl = AppUtils.getConfigValue("MemberProfileBaseURL");
            return !AppUtils.isBlank(baseUrl) ? baseUrl : "";
        }

        public static String getSecureBaseUrl() {
            String val = AppUtils.getConfigValue("zaldezaSecureBaseURL");
            return !AppUtils.isBlank(val) ? val : "";
        }

        /**
         * Allowed actionNames are:
         * saveImage, saveNickname, deleteImage, deleteNickname
         */
        public static String getMemberProfileUrl(String actionName) {
            String baseUrl = AppUtils.getConfigValue("MemberProfileBaseURL");
            if(!AppUtils.isBlank(baseUrl)) {
                // A blank base or an unlisted action returns "". With a non-blank base, a null
                // actionName makes the string switch throw NullPointerException. For example,
                // "saveNickname" with base B gives B + "/save-nickname".
                switch(actionName) {
                    case "saveImage":
                        return baseUrl + "/save-image";
                    case "saveNickname":
                        return baseUrl + "/save-nickname";
                    case "deleteImage":
                        return baseUrl + "/delete-image";
                    case "deleteNickname":
                        return baseUrl + "/delete-nickname";
                }
            }
            return "";
        }

        public static String getSsoCookiePath() {
            return AppUtils.getConfigValue("kpSSOCookiePath");
        }

        public static String getSsoCookieDomain() {
            return AppUtils.getConfigValue("kpSSOCookieDomain");
        }

        public static String getSsoCookieName() {
            return AppUtils.getConfigValue("kpSSOCookieName");
        }
    }

    /**
     * The keep-alive's record of the signed-in session: when it was last kept alive (epoch
     * milliseconds), loaded from the settings, refreshed to now and stored again.
     */
    public static final class Session {
        /**
         * Epoch milliseconds. It is 0 when nothing was ever stored, because 0L is the default
         * passed to getLong in load.
         */
        public static long aliveAt;

        public static void load() {
            // Overwrites any value set by refresh that update has not stored yet.
            aliveAt = PrefsHelper.getInstance(RunTimeData.getInstance().getmContext()).getLong("sessionAliveAt", 0L);
        }

        public static void refresh() {
            aliveAt = System.currentTimeMillis();
        }

        public static void update() {
            // Writes under the same "sessionAliveAt" key that load reads. Until this runs, refresh
            // changes only the value in memory.
            PrefsHelper.getInstance(RunTimeData.getInstance().getmContext()).putLong(aliveAt, "sessionAliveAt", false);
        }
    }
}
