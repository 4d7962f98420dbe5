package app.util3;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.database.model.HistoryEvent;
import com.lannotor.zaldeza.database.model.LogEntryModel;
import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDeviceResponse;
import com.lannotor.zaldeza.kotlin.memberanddevice.model.RegisterResponse;
import com.lannotor.zaldeza.kotlin.memberanddevice.model.RegisterResponseStatus;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.UserPreferences;
import com.lannotor.zaldeza.model.ZaldezaRunTime;
import com.lannotor.zaldeza.model.ZaldezaTime;
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem;
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.mdk.kpconsumerauth.model.User;
import org.kp.tpmg.mykpmeds.activation.model.AppData;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;
import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.config.AppConfig;
import app.dao.DrugDataManager;
import app.dao.PillDataAccess;
import app.database.PillRepository;
import app.dialogs.PrefsHelper;
import app.notify.TaperingMedNotifier;
import app.session.SessionManager;
import okhttp3.Headers;

/**
 * The app's shared static helpers: settings, text and time formatting, dose and reminder
 * bookkeeping, and the small UI chores that many screens repeat.
 */
public final class AppUtils {
    public static final AppUtils instance = new AppUtils();
    /** The repeating alarm that ZaldezaApplication.startAlarm sets up. */
    public static PendingIntent alarmIntent;
    public static final ArrayList<String> pendingNotes = new ArrayList<>();
    public static final ArrayList<String> stringList = new ArrayList<>();
    public static boolean syncInProgress;
    /** The application, for the reminder tasks (PastReminderInsertTask) that refreshReminders runs. */
    public Context context;

    private static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static Properties config;

    private AppUtils() {
    }

    // ---- settings ----

    /** A value of the app's settings (settings.properties on the class path), or null when it has none. */
    public static synchronized String getConfigValue(String key) {
        if (config == null) {
            Properties properties = new Properties();
            try (InputStream in = AppUtils.class.getResourceAsStream("/settings.properties")) {
                if (in == null) {
                    return null;
                }
                properties.load(in);
            } catch (IOException e) {
                return null;
            }
            config = properties;
        }
        return config.getProperty(key);
    }

    public static String getAppProperty(String key) {
        return getConfigValue(key);
    }

    /** Reads the settings once at start, so later lookups need no context. */
    public static void initConfig(Context context) {
        if (RunTimeData.getInstance().getmContext() == null) {
            RunTimeData.getInstance().setmContext(context.getApplicationContext());
        }
        getConfigValue("wsNonSecuredBaseURL");
    }

    // ---- text ----

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmptyString(String value) {
        return value == null || value.trim().isEmpty() || "null".equalsIgnoreCase(value.trim());
    }

    public static String firstNonBlank(String first, String second) {
        return !isBlank(first) ? first : second;
    }

    public static String getNickNameOrFirstName(String nickName, String firstName) {
        return firstNonBlank(nickName, firstName);
    }

    public static String getDisplayName(String nickName, String firstName) {
        return firstNonBlank(nickName, firstName);
    }

    /** A name with its first letter in upper case, or "" for none. */
    public static String formatDisplayName(String name) {
        if (isBlank(name)) {
            return "";
        }
        String trimmed = name.trim();
        return trimmed.substring(0, 1).toUpperCase(Locale.getDefault()) + trimmed.substring(1);
    }

    public static int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long handleParseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static String urlDecode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The full name of the day that a number 1 (Sunday) to 7 names; other text comes back as is. */
    public static String dayLongName(String day) {
        int number = parseIntSafe(day);
        if (number < 1 || number > 7) {
            return day;
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.DAY_OF_WEEK, number);
        return calendar.getDisplayName(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.LONG, Locale.getDefault());
    }

    public static String getLocaleTag() {
        return Locale.getDefault().toLanguageTag();
    }

    public static String getRegionCode(String region) {
        return isBlank(region) ? "" : region.trim().toUpperCase(Locale.US);
    }

    public static String getUserAgentType() {
        return "android";
    }

    public static String generateReplayId() {
        return UUID.randomUUID().toString();
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    // ---- time ----

    /** Unix seconds as an ISO 8601 UTC time, e.g. "1700000000" -> "2023-11-14T22:13:20Z". */
    public static String unixSecondsToIso(String seconds) {
        if (isBlank(seconds)) {
            return null;
        }
        // "-1" stands for no time (a schedule without an end, a missed-dose check not yet made): its readers compare with it.
        if ("-1".equals(seconds.trim())) {
            return "-1";
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(ISO_FORMAT, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.format(new Date(TimeUnit.SECONDS.toMillis(Long.parseLong(seconds.trim()))));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The reverse of unixSecondsToIso; text that is already a number comes back as is. */
    public static String toUnixSecondsString(String iso) {
        if (isBlank(iso)) {
            return null;
        }
        String value = iso.trim();
        if (value.matches("-?\\d+")) {
            return value;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(ISO_FORMAT, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(format.parse(value).getTime()));
        } catch (Exception e) {
            return null;
        }
    }

    public static ZaldezaTime parseZaldezaTime(String seconds) {
        String value = toUnixSecondsString(seconds);
        return value == null ? null : new ZaldezaTime(Long.parseLong(value));
    }

    public static ZaldezaTime parseTime(String seconds) {
        return parseZaldezaTime(seconds);
    }

    public static String getActionDate(String seconds) {
        return unixSecondsToIso(seconds);
    }

    public static int getTimeZoneOffsetSeconds(TimeZone timeZone) {
        return (int) TimeUnit.MILLISECONDS.toSeconds(timeZone.getOffset(System.currentTimeMillis()));
    }

    /** A time of day "HHmm" (as stored in PILLTIME) from "H:mm" or "HHmm" text. */
    public static String toHourString(String time) {
        if (time == null) {
            return "0";
        }
        return time.replace(":", "").trim();
    }

    /** A time of day "Hmm", "HHmm" or "HH:mm" as "HH:mm", e.g. "830" -> "08:30". */
    public static String toTimeOfDayString(String time) {
        int value = parseIntSafe(toHourString(time));
        return String.format(Locale.US, "%02d:%02d", value / 100, value % 100);
    }

    public static String getAmLabel() {
        return new java.text.DateFormatSymbols(Locale.getDefault()).getAmPmStrings()[0];
    }

    public static String getPmLabel() {
        return new java.text.DateFormatSymbols(Locale.getDefault()).getAmPmStrings()[1];
    }

    public static String getSystemAMFormat() {
        return getAmLabel();
    }

    public static String getSystemPMFormat() {
        return getPmLabel();
    }

    public static String formatTime24(int hour, int minute) {
        return String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
    }

    public static String formatTime12(int hour, int minute) {
        int h = hour % 12 == 0 ? 12 : hour % 12;
        return String.format(Locale.getDefault(), "%d:%02d %s", h, minute, hour < 12 ? getAmLabel() : getPmLabel());
    }

    public static String format24HourTime(int hour, int minute) {
        return formatTime24(hour, minute);
    }

    public static String format12HourTime(int hour, int minute) {
        return formatTime12(hour, minute);
    }

    /** Unix seconds as the device's local date and time. */
    public static String formatTime(String seconds) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .format(new Date(TimeUnit.SECONDS.toMillis(Long.parseLong(seconds))));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String formatTime(Context context, String seconds) {
        try {
            Date date = new Date(TimeUnit.SECONDS.toMillis(Long.parseLong(seconds)));
            return android.text.format.DateFormat.getDateFormat(context).format(date) + " "
                    + android.text.format.DateFormat.getTimeFormat(context).format(date);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** The number of days of dose history that the settings keep (the history e-mail reads it as a number). */
    public static String getDoseHistoryFromSettingsForFooter(Context context, boolean withPrefix) {
        return String.valueOf(PillDataAccess.getDoseHistoryDays());
    }

    /** "Last N days" for the dose history that the settings keep. */
    public static String describeDuration(Context context, boolean withPrefix) {
        return (withPrefix ? "Last " : "") + getDoseHistoryFromSettingsForFooter(context, withPrefix) + " days";
    }

    public static boolean isSameDose(ZaldezaTime overdueDate, boolean postponedEventActive, String finalPostponedDateTime) {
        if (overdueDate == null || !postponedEventActive) {
            return false;
        }
        String seconds = toUnixSecondsString(finalPostponedDateTime);
        return seconds != null && String.valueOf(overdueDate.getGmtSeconds()).equals(seconds);
    }

    // ---- app and request data ----

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersion(Fragment fragment) {
        return getAppVersion(fragment.requireContext());
    }

    public static String getClientVersion(Context context) {
        return getAppVersion(context);
    }

    /** "Bearer <access token>", or "" when no token is stored. */
    public static String getAuthHeader(Context context) {
        String token = PrefsHelper.getInstance(context).getString("accessToken", "");
        return isBlank(token) ? "" : "Bearer " + token;
    }

    public static String getAuthorization(Context context) {
        return getAuthHeader(context);
    }

    /** The login id inside a JWT access token (its "sub" claim), or "" when there is none. */
    public static String extractLoginId(Context context, String accessToken) {
        if (isBlank(accessToken)) {
            return "";
        }
        String[] parts = accessToken.split("\\.");
        if (parts.length < 2) {
            return "";
        }
        try {
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8");
            return new JSONObject(payload).optString("sub", "");
        } catch (Exception e) {
            return "";
        }
    }

    /** Copies the signed-in user onto the sign-on response that the session keeps. */
    public static void copyUserToResponse(TTGUserResponse response, User user) {
        if (response == null || user == null) {
            return;
        }
        response.setGuid(user.getGuid());
        response.setRegion(user.getRegion());
        response.setServiceArea(user.getServiceArea());
        response.setAge(user.getAge());
        response.setEmail(user.getEmail());
    }

    /**
     * Checks the register result and keeps its data when sign-in goes on (0); 101 when the account
     * is active on another device, 102 when another member used this device before, or the
     * server's error code (9 when it sends none).
     */
    public static int handleRegisterResponse(Context context, MemberandDeviceResponse memberResponse,
                                             TTGUserResponse userResponse, String userName) {
        RegisterResponse response = memberResponse != null ? memberResponse.getRegisterResponse() : null;
        if (response == null) {
            return 9;
        }
        RegisterResponseStatus status = response.getRegisterResponseStatus();
        if (status != null && !Boolean.TRUE.equals(status.getSuccess())) {
            int code = parseIntSafe(status.getErrorCode());
            return code != 0 ? code : 9;
        }
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        String previousGuid = prefs.getString("kpGUID", "");
        if (Boolean.TRUE.equals(response.getSwitchDeviceFlag())) {
            return 101;
        }
        if (!isBlank(previousGuid) && !previousGuid.equals(response.getGuid())) {
            return 102;
        }
        // A switch is stored by its answer (ActiveDeviceHandler, UserSwitchDialogListener): Cancel keeps the member before.
        AppData.getInstance().storeSessionResponse(context, response, userName);
        if (userResponse != null && !isBlank(userResponse.getSsoSession())) {
            AppData.getInstance().setSSOSessionId(context, userResponse.getSsoSession());
        }
        if (!isBlank(response.getRegion())) {
            SessionManager.saveRegion(context, response.getRegion());
        }
        return 0;
    }

    /** Keeps the cookies of a response in the WebView cookie store, for the keep-alive calls. */
    public static void storeCookiesFromHeaders(Context context, Headers headers) {
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        String host = AppConfig.ServiceUrls.getSsoCookieDomain();
        for (String value : headers.values("Set-Cookie")) {
            try {
                for (HttpCookie cookie : HttpCookie.parse(value)) {
                    String domain = cookie.getDomain() != null ? cookie.getDomain() : host;
                    cookieManager.setCookie(domain, cookie.toString());
                }
            } catch (IllegalArgumentException ignored) {
            }
        }
        cookieManager.flush();
    }

    /**
     * The stored announcements shown as banners in the named screen (their baseScreen): all but the
     * front door card, which the sign-in screen shows.
     */
    public static ArrayList<AnnouncementsItem> getBannerAnnouncements(Context context, String screenName) {
        ArrayList<AnnouncementsItem> result = new ArrayList<>();
        AnnouncementsResponse data = AppData.getInstance().getAnnouncementData(context);
        if (data != null && data.getAnnouncements() != null) {
            for (AnnouncementsItem item : data.getAnnouncements()) {
                if (item != null && !"front_door_card".equals(item.getType()) && screenName.equals(item.getBaseScreen())) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    // ---- status and state ----

    /** True while actions taken offline wait in the log to be sent. */
    public static boolean hasPendingChanges(Context context) {
        PillDataAccess.initialize(context);
        return PillDataAccess.hasLogEntries();
    }

    /** The logged entries that wait to be sent, oldest first, or null when there are none. */
    public static JSONArray buildSyncRequest(Context context) {
        PillDataAccess.initialize(context);
        JSONArray entries = new JSONArray();
        android.database.Cursor cursor = null;
        try {
            cursor = PillRepository.database.rawQuery("SELECT ENTRY FROM LOG_ENTRY ORDER BY DATEADDED", null);
            while (cursor != null && cursor.moveToNext()) {
                entries.put(new JSONObject(cursor.getString(0)));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return entries.length() > 0 ? entries : null;
    }

    /** The app profile is read again after a day. */
    public static boolean isAppProfileStale(Context context) {
        long last = PrefsHelper.getInstance(context).getLong("appProfileTime", 0L);
        return System.currentTimeMillis() - last > TimeUnit.DAYS.toMillis(1);
    }

    /** The status update is asked for again after 15 minutes. */
    public static boolean isStatusUpdateStale(Context context) {
        long last = PrefsHelper.getInstance(context).getLong("statusUpdateTime", 0L);
        return System.currentTimeMillis() - last > TimeUnit.MINUTES.toMillis(15);
    }

    /** Drops the status flags that the last status update left. */
    public static void clearStatusFlags(Context context) {
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        prefs.remove("kphcMedsStatusChanged");
        prefs.remove("medArchivedOrRemoved");
        prefs.remove("medicationScheduleChanged");
    }

    public static boolean shouldRemoveState(Context context) {
        return "1".equals(PrefsHelper.getInstance(context).getString("medArchivedOrRemoved", "0"));
    }

    public static void saveQuickViewSetting(Context context, String value) {
        PrefsHelper.getInstance(context).putString("quickViewSetting", value, true);
    }

    public static String getReminderSoundName(Context context, String fileName) {
        return isBlank(fileName) ? "default" : fileName;
    }

    public static void clearScheduleData() {
        RunTimeData.ScheduleData data = RunTimeData.getInstance().getScheduleData();
        data.isEditing = false;
        data.isDirty = false;
        data.isSaved = false;
        data.isBulkMedsSchedule = false;
        data.selectedDate = null;
        data.days = null;
        RunTimeData.getInstance().setScheduleEdited(false);
        RunTimeData.getInstance().setSaveButtonEnabled(false);
    }

    /** The home screen starts afresh: cards are shown again and nothing is pending. */
    public static void resetHomeState() {
        RunTimeData runTimeData = RunTimeData.getInstance();
        runTimeData.setFirstTimeLandingOnHomeScreen(true);
        runTimeData.setHomeCardsShown(false);
        runTimeData.resetRefreshCardsFlags();
        runTimeData.setLastSelectedFragmentPosition(-1);
    }

    public static void resetSessionState() {
        RunTimeData.getInstance().setUserLoginFlg(true);
        RunTimeData.getInstance().setUserLogedInAndAppTimeout(false);
        AppConfig.isLoggedIn = true;
    }

    public static void clearAppState() {
        RunTimeData.clearRuntimeData();
        ZaldezaRunTime.getInstance().getmCurrentRemindersMap().clear();
        ZaldezaRunTime.getInstance().getmPassedRemindersMap().clear();
        ZaldezaRunTime.getInstance().getPassedReminderersHashMapByUserId().clear();
    }

    public static void clearUserData() {
        ZaldezaRunTime.getInstance().setProxyDrugs(null);
        ZaldezaRunTime.getInstance().setProxyName(null);
    }

    public static void clearCachedData() {
        ZaldezaRunTime.getInstance().setTaperingMedQuickViewMap(null);
        ZaldezaRunTime.getInstance().setOverdueTaperingMedTimeList(null);
        ZaldezaRunTime.getInstance().setIsFirstTimeSyncDone(false);
    }

    // ---- files ----

    public static File getStorageDirectory(Context context) {
        return context.getFilesDir();
    }

    public static File getImageCacheDir(Context context) {
        return new File(context.getCacheDir(), "images");
    }

    public static void deleteDirectory(File directory) throws IOException {
        if (!deleteRecursively(directory)) {
            throw new IOException("Could not delete " + directory);
        }
    }

    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    public static void deleteRegionContactsFile(Context context) {
        new File(context.getFilesDir(), "regionContacts.json").delete();
    }

    /** Deletes the HTML files (downloaded pages, e-mailed attachments) that are older than a day. */
    public static void rescheduleCachedFiles(Context context) throws IOException {
        long limit = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            File[] files = dir == null ? null : dir.listFiles();
            for (File file : files == null ? new File[0] : files) {
                if (file.getName().endsWith(".html") && file.lastModified() < limit) {
                    file.delete();
                }
            }
        }
    }

    /** A Base64 encoded image, scaled down in powers of two to about the width of the target. */
    public static Bitmap decodeBitmap(String encoded, ImageView target) {
        if (isBlank(encoded)) {
            return null;
        }
        byte[] data = Base64.decode(encoded, Base64.DEFAULT);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int width = target != null && target.getWidth() > 0 ? target.getWidth() : options.outWidth;
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    // ---- views ----

    public static void setVisibilityAll(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void setViewsVisibility(int visibility, View... views) {
        setVisibilityAll(visibility, views);
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View target = view != null ? view : activity.getCurrentFocus();
        if (imm != null && target != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public static void hideActivityKeyboard(Activity activity) {
        hideKeyboard(activity, null);
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity != null) {
            hideKeyboard(activity, null);
        }
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Moves the accessibility focus to the view. */
    public static void focusView(Context context, View view) {
        view.setFocusable(true);
        view.requestFocus();
        view.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public static int dpToPx(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * metrics.density);
    }

    /** Keeps the font scale at or below the large text scale the layouts are made for. */
    public static void clampFontScale(Context context, Configuration configuration) {
        if (configuration.fontScale > AppConfig.largeTextScale) {
            configuration.fontScale = AppConfig.largeTextScale;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
            }
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            context.getResources().updateConfiguration(configuration, metrics);
        }
    }

    /** Shows the member's name and, with no profile image, the initials in its place. */
    public static void bindUserName(org.kp.tpmg.mykpmeds.activation.model.User user, TextView initials,
                                    ImageView image, TextView name, Context context) {
        if (user == null) {
            return;
        }
        String displayName = firstNonBlank(user.getNickName(), user.getFirstName());
        if (name != null) {
            name.setText(displayName);
        }
        String profileImage = DrugDataManager.getInstance(context).getProfileImage(user.getUserId());
        if (!isBlank(profileImage) && image != null) {
            byte[] bytes = Base64.decode(profileImage, Base64.DEFAULT);
            image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            image.setVisibility(View.VISIBLE);
            if (initials != null) {
                initials.setVisibility(View.GONE);
            }
        } else if (initials != null) {
            initials.setText(isBlank(displayName) ? "" : displayName.trim().substring(0, 1).toUpperCase(Locale.getDefault()));
            initials.setVisibility(View.VISIBLE);
            if (image != null) {
                image.setVisibility(View.GONE);
            }
        }
    }

    public static void sortUsers(List<org.kp.tpmg.mykpmeds.activation.model.User> users) {
        Collections.sort(users, (a, b) -> {
            int typeA = "primary".equalsIgnoreCase(a.getUserType()) ? 0 : 1;
            int typeB = "primary".equalsIgnoreCase(b.getUserType()) ? 0 : 1;
            if (typeA != typeB) {
                return typeA - typeB;
            }
            return String.valueOf(firstNonBlank(a.getNickName(), a.getFirstName()))
                    .compareToIgnoreCase(String.valueOf(firstNonBlank(b.getNickName(), b.getFirstName())));
        });
    }

    /** The Take, Skip and Postpone buttons are usable only with no sync running. */
    public static void updateDoseButtons(Context context, Button take, Button skip, Button postpone) {
        boolean enabled = !syncInProgress;
        for (Button button : new Button[]{take, skip, postpone}) {
            if (button != null) {
                button.setEnabled(enabled);
                button.setAlpha(enabled ? 1f : 0.5f);
            }
        }
    }

    // ---- dialogs ----

    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.ok_text, (dialog, which) -> dialog.dismiss()).show();
    }

    public static void showUpdateAlert(Activity activity, String message) {
        RunTimeData.getInstance().setAlertDisplayedFlg(true);
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.update_string, (dialog, which) -> {
                    RunTimeData.getInstance().setAlertDisplayedFlg(false);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                }).show();
    }

    /** The session has expired: the member is told so and goes back to sign-in. */
    public static void showSessionExpiryDialog(Context context, String message) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.kpca_error_session_expired_title).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.ok_text, (d, which) -> SessionManager.endSession(context)).create();
        RunTimeData.getInstance().setAlertDialogInstance(dialog);
        dialog.show();
    }

    /** Asks before opening the email app with the history, attached as an HTML file. */
    public static void showEmailConfirmDialog(app.listeners.PushNotificationActivity activity, String subject, String description, String body, String fileName) {
        new AlertDialog.Builder(activity).setMessage(description)
                .setPositiveButton(R.string.ok_text, new EmailShareClickListener(activity, subject, description, body, fileName)).show();
    }

    /** One row of the emailed history table; a null event gives the header row. */
    public static String buildHistoryEventText(Activity activity, HistoryEvent event) {
        if (event == null) {
            return "<th>Date</th><th>Medication</th><th>Dose</th>";
        }
        return "<td>" + TextUtils.htmlEncode(String.valueOf(formatTime(activity, toUnixSecondsString(event.getHeaderTime()))))
                + "</td><td>" + TextUtils.htmlEncode(String.valueOf(event.getPillName()))
                + "</td><td>" + TextUtils.htmlEncode("takePill".equals(event.getOperationStatus()) ? activity.getString(R.string.taken)
                : "skipPill".equals(event.getOperationStatus()) ? activity.getString(R.string.skipped) : String.valueOf(event.getOperationStatus())) + "</td>";
    }

    public static void requestNotificationPermissions(Activity activity, boolean force) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && (force || ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS")
                != android.content.pm.PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 106);
        }
    }

    public static void cancelNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /**
     * Registers the receiver of the taps on the reminder notifications, for this app only, in place
     * of the one registered before, so that each tap is handled once.
     */
    public static void registerNotificationReceiver(Context context) {
        if (RunTimeData.getInstance().getNotificationBarOrderedBroadcastHandler() != null) {
            try {
                context.getApplicationContext().unregisterReceiver(RunTimeData.getInstance().getNotificationBarOrderedBroadcastHandler());
            } catch (IllegalArgumentException e) {
                // not registered any more
            }
        }
        RunTimeData.getInstance().setNotificationBarOrderedBroadcastHandler(new app.listeners.ReminderNotificationReceiver());
        android.content.IntentFilter filter = new android.content.IntentFilter("com.lannotor.dosecast.NotificationBarOrderedBroadcastKP");
        ContextCompat.registerReceiver(context.getApplicationContext(),
                RunTimeData.getInstance().getNotificationBarOrderedBroadcastHandler(), filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** Asks to confirm a skip: "SkipPill" for one dose, "SkipAllPill" for all. */
    public static void launchSkipAlert(Context context, int requestCode, String action) {
        trackAction(context, requestCode, action);
        new AlertDialog.Builder(context)
                .setMessage("SkipAllPill".equals(action) ? R.string.skipall_alert_message : R.string.skip_alert_message)
                .setPositiveButton(R.string.ok_text, (dialog, which) -> dialog.dismiss()).show();
    }

    public static void launchSkipAlertForDrug(Context context, String action, int position, Drug drug) {
        launchSkipAlert(context, position, action);
    }

    public static void trackAction(Context context, int requestCode, String action) {
        PrefsHelper.getInstance(context).putString("action", action, false);
    }

    public static void trackPostponeDuration(Context context, int index, String screen) {
        PrefsHelper.getInstance(context).putString("postponeDuration", index + ":" + screen, false);
    }

    public static void signOut(Context context, Object reason) {
        SessionManager.getInstance().signOut(context);
    }

    // ---- doses and reminders ----

    /** "scheduled", "takeAsNeeded" or "asNeededWithAlert", as the drug's preferences keep it. */
    public static String getScheduleChoice(Drug drug) {
        String choice = drug.getPreferences().getPreference("scheduleChoice");
        return isBlank(choice) ? "scheduled" : choice;
    }

    /** The drugs of the members whose reminders switch (USERREMINDERS) is on. */
    public static ArrayList<Drug> filterRemindersEnabled(Collection<Drug> drugs) {
        ArrayList<Drug> result = new ArrayList<>();
        if (drugs != null) {
            for (Drug drug : drugs) {
                if (new DrugDataManager().isReminderEnabled(drug.getUserID())) {
                    result.add(drug);
                }
            }
        }
        return result;
    }

    /** The as-needed drugs whose reminder alerts are on (the tapering medications). */
    public static ArrayList<Drug> getTaperingDrugs(Collection<Drug> drugs) {
        ArrayList<Drug> result = new ArrayList<>();
        if (drugs != null) {
            for (Drug drug : drugs) {
                if ("asNeededWithAlert".equalsIgnoreCase(getScheduleChoice(drug))) {
                    result.add(drug);
                }
            }
        }
        return result;
    }

    /** The selected members' drugs whose dose is due now or overdue. */
    public static ArrayList<Drug> getOverdueDrugs(Context context) {
        PillDataAccess.initialize(context);
        ArrayList<Drug> result = new ArrayList<>();
        long now = ZaldezaTime.now().getGmtSeconds();
        for (Drug drug : PillDataAccess.getDrugs(PillDataAccess.getSelectedUserIds())) {
            drug.computeDBDoseEvents(context, drug, ZaldezaTime.now(), 60L);
            if (drug.getOverdueDate() != null && drug.getOverdueDate().getGmtSeconds() <= now) {
                result.add(drug);
            }
        }
        return result;
    }

    public static ArrayList<Drug> getDrugsNeedingEvents(Context context) {
        return getOverdueDrugs(context);
    }

    /** The drugs whose dose time is the reminder's time (GMT seconds). */
    public static ArrayList<Drug> getDrugsDueAt(Collection<Drug> drugs, long reminderId, Context context) {
        ArrayList<Drug> result = new ArrayList<>();
        for (Drug drug : drugs) {
            if (drug.getOverdueDate() != null && drug.getOverdueDate().getGmtSeconds() == reminderId) {
                result.add(drug);
            }
        }
        return result;
    }

    /**
     * Sorts the overdue drugs into the reminders due now (within the secondary reminder period)
     * and the passed ones, by time in milliseconds, and the passed ones also by user; each passed
     * one is kept in PASTREMINDERS.
     */
    public static void refreshReminders(Context context, Collection<Drug> drugs) {
        ZaldezaRunTime runTime = ZaldezaRunTime.getInstance();
        HashMap<Long, ArrayList<Drug>> current = runTime.getmCurrentRemindersMap();
        HashMap<Long, ArrayList<Drug>> passed = runTime.getmPassedRemindersMap();
        HashMap<String, HashMap<Long, ArrayList<Drug>>> byUser = new HashMap<>();
        current.clear();
        passed.clear();
        if (drugs != null) {
            long now = ZaldezaTime.now().getGmtSeconds();
            for (Drug drug : drugs) {
                if (drug.getOverdueDate() == null) {
                    continue;
                }
                long seconds = drug.getOverdueDate().getGmtSeconds();
                long key = TimeUnit.SECONDS.toMillis(seconds);
                long window = Long.parseLong(String.valueOf(PillDataAccess.getSecondaryReminderPeriod(PillDataAccess.getPrimaryUserId())));
                if (now - seconds <= window) {
                    addTo(current, key, drug);
                } else {
                    addTo(passed, key, drug);
                    HashMap<Long, ArrayList<Drug>> userMap = byUser.get(drug.getUserID());
                    if (userMap == null) {
                        userMap = new HashMap<>();
                        byUser.put(drug.getUserID(), userMap);
                    }
                    addTo(userMap, key, drug);
                }
            }
        }
        runTime.setPassedReminderersHashMapByUserId(byUser);
        instance.context = context.getApplicationContext();
        for (Map.Entry<Long, ArrayList<Drug>> entry : passed.entrySet()) {
            for (Drug drug : entry.getValue()) {
                new PastReminderInsertTask(instance, drug, entry).run();
            }
        }
    }

    private static void addTo(HashMap<Long, ArrayList<Drug>> map, long key, Drug drug) {
        ArrayList<Drug> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        list.add(drug);
    }

    /** Records an empty history entry for each dose missed since the last check. */
    public static void checkMissedDoses(Context context, Drug drug) {
        PillDataAccess.initialize(context);
        ArrayList<Drug> list = new ArrayList<>();
        list.add(drug);
        PillDataAccess.insertEmptyHistory(list, drug.getOverdueDate() != null ? drug.getOverdueDate() : ZaldezaTime.now());
        String now = String.valueOf(ZaldezaTime.now().getGmtSeconds());
        drug.getPreferences().setPreference("missedDosesLastChecked", now);
        PillRepository.updateMissedDosesLastChecked(drug.getGuid(), now);
    }

    /** Logs the edit of the drug for the server; callers store their own changes first. */
    public static void runDrugTask(Context context, Drug drug) {
        PillDataAccess.initialize(context);
        PillDataAccess.saveLogEntry(context, buildLogEntry(context, drug, "EditPill"));
    }

    /** Deletes the drug's dose history on this device. */
    public static void removeDrugHistory(Context context, Drug drug) {
        PillDataAccess.initialize(context);
        PillRepository.database.delete("PILL_HISTORY", "PILLID = ?", new String[]{drug.getGuid()});
    }

    /** The drug stops tapering and is taken as needed from now on. */
    public static void switchToAsNeeded(Activity activity, Drug drug, PillDataAccess repository, String stopReason) {
        drug.getPreferences().setPreference("scheduleChoice", "takeAsNeeded");
        drug.getPreferences().setPreference("stopReason", stopReason);
        PillDataAccess.updateScheduleChoice("takeAsNeeded", drug.getGuid());
        PillDataAccess.saveLogEntry(activity, buildLogEntry(activity, drug, "EditPill"));
        // Its pending alert is cancelled (alarms are keyed by the notify-after seconds).
        if (TaperingMedNotifier.instance == null) {
            TaperingMedNotifier.instance = new TaperingMedNotifier(activity.getApplicationContext());
        }
        if (drug.get_notifyAfter() != null) {
            TaperingMedNotifier.instance.cancelAlarm(activity, String.valueOf(drug.get_notifyAfter().getGmtSeconds()));
        }
    }

    /** A log entry that tells the server about one action on a drug. */
    public static LogEntryModel buildLogEntry(Context context, Drug drug, String action) {
        LogEntryModel log = new LogEntryModel();
        log.setDateAdded(System.currentTimeMillis());
        String replayId = generateReplayId();
        log.setReplyID(replayId);
        JSONObject entry = new JSONObject();
        try {
            JSONObject request = baseRequest(context, action, replayId);
            request.put("pillId", drug.getGuid());
            request.put("targetUserId", drug.getUserID());
            request.put("type", getScheduleChoice(drug));
            entry.put("zaldezaRequest", request);
        } catch (JSONException ignored) {
        }
        log.setEntryJSONObject(entry, context);
        return log;
    }

    private static JSONObject baseRequest(Context context, String action, String replayId) throws JSONException {
        JSONObject request = new JSONObject();
        request.put("apiVersion", "6.0.4");
        request.put("action", action);
        request.put("replayId", replayId);
        request.put("language", getLocaleTag());
        request.put("deviceToken", "");
        request.put("userId", PillDataAccess.getPrimaryUserId());
        return request;
    }

    /** Logs an edit of a history event for the server: the event, its new status and its time. */
    public static void logEditEvent(Drug drug, HistoryEvent event, Context context) {
        LogEntryModel log = buildLogEntry(context, drug, "EditHistoryEvent");
        try {
            log.getEntryJSONObject().getJSONObject("zaldezaRequest").put("guid", event.getHistoryEventGuid())
                    .put("operation", firstNonBlank(event.getActionType(), event.getOperationStatus()))
                    .put("scheduleDate", event.getHeaderTime()).put("editTime", ZaldezaTime.now().getGmtSeconds());
        } catch (JSONException ignored) {
        }
        PillDataAccess.saveLogEntry(context, log);
    }

    /** Logs a change of the muting of as-needed alerts for the server. */
    public static void logMuteAsNeededAlert(Context context, UserPreferences preferences, String key,
                                            String start, String end, String enabled) {
        syncPreference(context, preferences, key, start, end, enabled);
    }

    /** Logs a member preference change for the server. */
    public static void syncPreference(Context context, UserPreferences preferences, String key,
                                      String start, String end, String enabled) {
        LogEntryModel log = new LogEntryModel();
        log.setDateAdded(System.currentTimeMillis());
        String replayId = generateReplayId();
        log.setReplyID(replayId);
        JSONObject entry = new JSONObject();
        try {
            JSONObject request = baseRequest(context, "SetPreferences", replayId);
            request.put("targetUserId", preferences != null ? preferences.getUserId() : null);
            JSONObject values = new JSONObject();
            if (!isBlank(key)) {
                values.put(key, firstNonBlank(start, end));
            }
            if (!isBlank(enabled)) {
                values.put("muteAsNeededAlert", enabled);
            }
            request.put("preferences", values);
            entry.put("zaldezaRequest", request);
        } catch (JSONException ignored) {
        }
        log.setEntryJSONObject(entry, context);
        PillDataAccess.saveLogEntry(context, log);
    }
}
