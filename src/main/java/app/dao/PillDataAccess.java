package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.lannotor.zaldeza.database.model.HistoryEvent;
import com.lannotor.zaldeza.database.model.LogEntryModel;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.HourMinute;
import com.lannotor.zaldeza.model.ManageMemberObj;
import com.lannotor.zaldeza.model.UserPreferences;
import com.lannotor.zaldeza.model.ZaldezaDay;
import com.lannotor.zaldeza.model.ZaldezaTime;
import com.lannotor.zaldeza.service.images.sync.model.FdbImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.kp.tpmg.mykpmeds.activation.model.User;

import app.database.PillRepository;
import app.database.SqlDatabase;
import app.util3.AlarmManagerHelper;
import app.util3.AppUtils;

/**
 * The app's data access over mykpmeds.db: loading drugs and users, recording dose events,
 * preferences, images and upload log entries. initialize (or one of its aliases) must run first;
 * it points the static fields at the shared connection. Row building and the history writes are
 * PillRepository's.
 */
public final class PillDataAccess {
    public static SqlDatabase database;
    public static PillRepository dataManager;
    public static PillDataAccess instance;

    /** PILLPREFERENCE columns whose preference name differs from the column name. */
    private static final Map<String, String> PREFERENCE_NAMES = new HashMap<>();

    static {
        String[][] names = {{"ARCHIVED", "archived"}, {"CUSTOMDESCRIPTION", "customDescription"},
                {"CUSTOMDOSAGEID", "customDosageID"}, {"DOCTORCOUNT", "doctorCount"}, {"IMAGEGUID", "imageGUID"},
                {"INVISIBLE", "invisible"}, {"LOGMISSEDDOSES", "logMissedDoses"},
                {"MISSEDDOSESLASTCHECKED", "missedDosesLastChecked"}, {"NOPUSH", "noPush"}, {"NOTES", "notes"},
                {"PERSONID", "personId"}, {"PHARMACYCOUNT", "pharmacyCount"}, {"PRESCRIPTIONNUM", "prescriptionNum"},
                {"REFILLALERTDOSES", "refillAlertDoses"}, {"REFILLSREMAINING", "refillsRemaining"},
                {"REMAININGQUANTITY", "remainingQuantity"}, {"SECONDARYREMINDERS", "secondaryReminders"},
                {"WEEKDAYS", "weekdays"}, {"DELETED", "deleted"},
                {"MISSEDDOSESLASTCHECKED_TZSECS", "missedDosesLastCheckedTZsecs"},
                {"SCHEDULEDATECHANGED_TZSECS", "scheduleDateChangedTZsecs"}};
        for (String[] name : names) {
            PREFERENCE_NAMES.put(name[0], name[1]);
        }
    }

    /**
     * Points database and dataManager (and DrugActions') at the shared connection.
     */
    public static void initialize(Context context) {
        PillRepository.getInstance(context);
        database = PillRepository.database;
        dataManager = PillRepository.instance;
        DrugActions.dataManager = dataManager;
        if (DrugActions.instance == null) {
            DrugActions.instance = new DrugActions();
        }
        getInstance();
    }

    public static void init(Context context) {
        initialize(context);
    }

    public static PillDataAccess getInstance() {
        if (instance == null) {
            instance = new PillDataAccess();
        }
        return instance;
    }

    public static PillDataAccess getInstance(Context context) {
        initialize(context);
        return instance;
    }

    public static PillDataAccess obtainInstance(Context context) {
        return getInstance(context);
    }

    public static SqlDatabase getDatabase(Context context) {
        initialize(context);
        return database;
    }

    /**
     * The enabled users, with their names.
     */
    public ArrayList<User> getActiveUsers() {
        ArrayList<User> users = new ArrayList<>();
        for (String userId : getSelectedUserIds()) {
            users.add(PillRepository.getUserById(userId));
        }
        return users;
    }

    public ArrayList<String> getEnabledUserIds() {
        return getSelectedUserIds();
    }

    private static Cursor query(String sql, String... args) {
        return database.rawQuery(sql, args);
    }

    private static void close(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            try {
                cursor.close();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /** The first column of the first row, or null. */
    private static String queryString(String sql, String... args) {
        Cursor cursor = null;
        try {
            cursor = query(sql, args);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            close(cursor);
        }
        return null;
    }

    private static int queryInt(String sql, String... args) {
        String value = queryString(sql, args);
        return value == null ? 0 : AppUtils.parseIntSafe(value);
    }

    private static ArrayList<String> queryStrings(String sql, String... args) {
        ArrayList<String> values = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = query(sql, args);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    values.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            close(cursor);
        }
        return values;
    }

    private static String isoNow(ZaldezaTime time) {
        return AppUtils.unixSecondsToIso(String.valueOf(time.getGmtSeconds()));
    }

    private static ZaldezaTime parseTime(String value) {
        if (value == null || value.isEmpty() || "-1".equals(value)) {
            return null;
        }
        return AppUtils.parseZaldezaTime(AppUtils.toUnixSecondsString(value));
    }

    // ---- users ----

    public static String getPrimaryUserId() {
        return PillRepository.getPrimaryUserId();
    }

    /**
     * Callers take this as the id of the primary user, whose data the screens show by default.
     */
    public static String getDatabaseName() {
        return getPrimaryUserId();
    }

    public static User getUser(String userId) {
        return PillRepository.getUserById(userId);
    }

    public static ArrayList<String> getCurrentUsers() {
        return PillRepository.getAllUserIds();
    }

    public static ArrayList<String> getSelectedUserIds() {
        return queryStrings("SELECT USERID FROM USER WHERE ENABLED = ? COLLATE NOCASE ORDER BY USERTYPE, FIRSTNAME COLLATE NOCASE", "Y");
    }

    /**
     * The members as Manage Members lists them: every user with the medications switch (ENABLED)
     * and the reminders switch (USERREMINDERS).
     */
    public static ArrayList<ManageMemberObj> loadManageMembers() {
        ArrayList<ManageMemberObj> members = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = query("SELECT U.USERID, U.FIRSTNAME, U.LASTNAME, U.NICKNAME, U.RELID, U.USERTYPE, U.ENABLED, U.ISTEEN, R.REMINDERS FROM USER U LEFT JOIN USERREMINDERS R ON U.USERID = R.USERID ORDER BY U.USERTYPE, U.FIRSTNAME COLLATE NOCASE");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ManageMemberObj member = new ManageMemberObj();
                    member.setUserId(cursor.getString(0));
                    member.setUserFirstName(cursor.getString(1));
                    member.setUserLastName(cursor.getString(2));
                    member.setNickName(cursor.getString(3));
                    member.setRelId(cursor.getString(4));
                    member.setUserType(cursor.getString(5));
                    member.setMedicationsEnabled(cursor.getString(6));
                    member.setTeen(cursor.getInt(7) == 1);
                    member.setRemindersEnabled(cursor.getString(8));
                    member.setDisplaySortedName(AppUtils.firstNonBlank(member.getNickName(), member.getUserFirstName()));
                    members.add(member);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            close(cursor);
        }
        return members;
    }

    /**
     * Sets a user's medications switch (USER.ENABLED) and reminders switch (USERREMINDERS), "Y" or
     * "N".
     */
    public static void setUserRemindersEnabled(String userId, String enabled, String reminders) {
        ContentValues user = new ContentValues();
        user.put("ENABLED", enabled);
        database.update("USER", user, "USERID=?", new String[]{userId});
        ContentValues values = new ContentValues();
        values.put("REMINDERS", reminders);
        if (database.update("USERREMINDERS", values, "USERID=?", new String[]{userId}) == 0) {
            values.put("USERID", userId);
            database.insert("USERREMINDERS", values);
        }
    }

    public static boolean hasRemindersEnabled() {
        return queryInt("SELECT COUNT(*) FROM USERREMINDERS R, USER U WHERE R.USERID = U.USERID AND U.ENABLED = ? COLLATE NOCASE AND R.REMINDERS = ?", "Y", "Y") > 0;
    }

    // ---- user preferences ----

    public static UserPreferences getUserPreferences(String userId) {
        Cursor cursor = null;
        try {
            cursor = query("SELECT * FROM USERPREFERENCE WHERE USERID=?", userId);
            if (cursor != null && cursor.moveToFirst()) {
                UserPreferences preferences = new UserPreferences();
                preferences.setUserId(cursor.getString(cursor.getColumnIndexOrThrow("USERID")));
                preferences.setArchivedDrugsDisplayed(cursor.getString(cursor.getColumnIndexOrThrow("ARCHIEVEDDRUGDISPLAYED")));
                preferences.setCustomDrugDosageNamesCount(cursor.getString(cursor.getColumnIndexOrThrow("CUSTOMDRUGDOSAGENAMECOUNT")));
                preferences.setDoseHistoryDays(cursor.getString(cursor.getColumnIndexOrThrow("DOSEHISTORYDAYS")));
                preferences.setDrugSortOrder(cursor.getString(cursor.getColumnIndexOrThrow("DRUGSORTORDER")));
                preferences.setDstOffset_secs(cursor.getString(cursor.getColumnIndexOrThrow("DSTOFFSETSECS")));
                preferences.setEarlyDoseWarning(cursor.getString(cursor.getColumnIndexOrThrow("EARLYDOSEWARNING")));
                preferences.setLateDosePeriodSecs(cursor.getString(cursor.getColumnIndexOrThrow("LATEDOSEPERIODSECS")));
                preferences.setPersonNamesCount(cursor.getString(cursor.getColumnIndexOrThrow("PERSONNAMESCOUNT")));
                preferences.setPostponesDisplayed(cursor.getString(cursor.getColumnIndexOrThrow("POSTPONESDISPLAYED")));
                preferences.setPrivacyMode(cursor.getString(cursor.getColumnIndexOrThrow("PRIVACYMODE")));
                preferences.setQuickviewOptIned(cursor.getString(cursor.getColumnIndexOrThrow("QUICKVIEWOPTINED")));
                preferences.setReminderSoundFilename(cursor.getString(cursor.getColumnIndexOrThrow("REMINDERSOUNDFILENAME")));
                preferences.setAndroidReminderSoundFilename(cursor.getString(cursor.getColumnIndexOrThrow("ANDROIDREMINDERSOUNDFILENAME")));
                preferences.setSecondaryReminderPeriodSecs(cursor.getString(cursor.getColumnIndexOrThrow("SECONDARYREMINDERPERIODSECS")));
                preferences.setTz_name(cursor.getString(cursor.getColumnIndexOrThrow("TZNAME")));
                preferences.setTz_secs(cursor.getString(cursor.getColumnIndexOrThrow("TZSECS")));
                preferences.setMuteAsNeededAlertOn(cursor.getString(cursor.getColumnIndexOrThrow("MUTEASNEEDEDALERTON")));
                preferences.setMuteAsNeededAlertStart(cursor.getString(cursor.getColumnIndexOrThrow("MUTEASNEEDEDALERTSTART")));
                preferences.setMuteAsNeededAlertEnd(cursor.getString(cursor.getColumnIndexOrThrow("MUTEASNEEDEDALERTEND")));
                return preferences;
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            close(cursor);
        }
        return null;
    }

    /**
     * Stores one user preference by its name (muteAsNeededAlertEnd and so on), in the
     * USERPREFERENCE column of the same name.
     */
    public static void savePreference(String value, String name, String userId) {
        ContentValues values = new ContentValues();
        values.put(name.toUpperCase(java.util.Locale.US), value);
        database.update("USERPREFERENCE", values, "USERID=?", new String[]{userId});
    }

    public static void setMuteAsNeededTime(String time, String name, String userId) {
        savePreference(time, name, userId);
    }

    public static void setMuteAsNeededAlert(String on, String start, String end, String userId) {
        ContentValues values = new ContentValues();
        values.put("MUTEASNEEDEDALERTON", on);
        values.put("MUTEASNEEDEDALERTSTART", start);
        values.put("MUTEASNEEDEDALERTEND", end);
        database.update("USERPREFERENCE", values, "USERID=?", new String[]{userId});
    }

    /**
     * The repeat-reminder period in seconds; -1 means never.
     */
    public static long getSecondaryReminderPeriod(String userId) {
        String value = queryString("SELECT SECONDARYREMINDERPERIODSECS FROM USERPREFERENCE WHERE USERID=?", userId);
        return value == null ? -1L : AppUtils.parseIntSafe(value);
    }

    public static void setSecondaryReminderPeriod(int seconds, String userId) {
        savePreference(String.valueOf(seconds), "SECONDARYREMINDERPERIODSECS", userId);
    }

    public static int getDoseHistoryDays() {
        return queryInt("SELECT DOSEHISTORYDAYS FROM USERPREFERENCE WHERE USERID=?", getPrimaryUserId());
    }

    /**
     * The primary user's reminder sound: "default", "silence" or a sound URI.
     */
    public static String getReminderSoundFileName(Context context) {
        String sound = queryString("SELECT ANDROIDREMINDERSOUNDFILENAME FROM USERPREFERENCE WHERE USERID=?", getPrimaryUserId());
        return sound == null || sound.isEmpty() ? "default" : sound;
    }

    public static void updateTimeZoneOffset(long offsetSeconds) {
        ContentValues values = new ContentValues();
        values.put("TZSECS", String.valueOf(offsetSeconds));
        values.put("TZNAME", TimeZone.getDefault().getID());
        database.update("USERPREFERENCE", values, null, null);
    }

    // ---- drugs ----

    private static final String DRUG_QUERY = "SELECT P.*, PP.* FROM PILL P JOIN PILLPREFERENCE PP ON P.PILLID = PP.PILLID";

    private static ArrayList<Drug> loadDrugs(String where, String... args) {
        ArrayList<Drug> drugs = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = query(DRUG_QUERY + " WHERE (PP.DELETED IS NULL OR PP.DELETED != '1') " + where + " ORDER BY P.PILLNAME COLLATE NOCASE", args);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    drugs.add(buildDrug(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            close(cursor);
        }
        return drugs;
    }

    /**
     * Maps a PILL and PILLPREFERENCE row, with its PILL_SCHEDULE times, to a Drug.
     */
    private static Drug buildDrug(Cursor cursor) {
        Drug drug = new Drug();
        for (String column : cursor.getColumnNames()) {
            if (!"_id".equals(column) && !"PILLID".equals(column)) {
                String name = PREFERENCE_NAMES.containsKey(column) ? PREFERENCE_NAMES.get(column) : column;
                drug.getPreferences().setPreference(name, cursor.getString(cursor.getColumnIndexOrThrow(column)));
            }
        }
        String pillId = cursor.getString(cursor.getColumnIndexOrThrow("PILLID"));
        drug.setGuid(pillId);
        drug.setUserID(cursor.getString(cursor.getColumnIndexOrThrow("USERID")));
        drug.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("PILLNAME")));
        drug.setName(cursor.getString(cursor.getColumnIndexOrThrow("PILLNAME")));
        drug.setDose(PillRepository.getDoseFromCursor(cursor));
        drug.setDirections(cursor.getString(cursor.getColumnIndexOrThrow("INSTRUCTIONS")));
        drug.setNotes(cursor.getString(cursor.getColumnIndexOrThrow("NOTES")));
        drug.setImageGuid(cursor.getString(cursor.getColumnIndexOrThrow("IMAGEGUID")));
        drug.setPrescriptionNum(cursor.getString(cursor.getColumnIndexOrThrow("PRESCRIPTIONNUM")));
        drug.setScheduleGuid(cursor.getString(cursor.getColumnIndexOrThrow("SCHEDULE_GUID")));
        drug.setScheduledFrequency(cursor.getString(cursor.getColumnIndexOrThrow("scheduledFrequency")));
        drug.setManaged("managed".equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("dosageType"))));
        drug.setArchived("1".equals(cursor.getString(cursor.getColumnIndexOrThrow("ARCHIVED"))));
        drug.setInterval(AppUtils.parseIntSafe(cursor.getString(cursor.getColumnIndexOrThrow("INTERVAL"))));
        drug.setLastTaken(parseTime(cursor.getString(cursor.getColumnIndexOrThrow("LAST_TAKEN"))));
        drug.setEffLastTaken(parseTime(cursor.getString(cursor.getColumnIndexOrThrow("EFFLASTTAKEN"))));
        drug.set_notifyAfter(parseTime(cursor.getString(cursor.getColumnIndexOrThrow("NOTIFYAFTER"))));
        drug.setMaxPostponeTime(parseTime(cursor.getString(cursor.getColumnIndexOrThrow("MAXPOSTPONETIME"))));
        drug.setMaxDosage(cursor.getString(cursor.getColumnIndexOrThrow("maxNumDailyDoses")));
        drug.getSchedule().setDayPeriod(AppUtils.parseIntSafe(cursor.getString(cursor.getColumnIndexOrThrow("DAYPERIOD"))));
        ZaldezaTime start = parseTime(cursor.getString(cursor.getColumnIndexOrThrow("START")));
        ZaldezaTime end = parseTime(cursor.getString(cursor.getColumnIndexOrThrow("END")));
        drug.getSchedule().setStart(start == null ? null : start.getLocalDay());
        drug.getSchedule().setEnd(end == null ? null : end.getLocalDay());
        drug.getSchedule().setDailyLimit(AppUtils.parseIntSafe(drug.getMaxDosage()));
        drug.getSchedule().setTimeList(new JSONArray(queryStrings("SELECT PILLTIME FROM PILL_SCHEDULE WHERE PILLID=? ORDER BY PILLTIME", pillId)));
        return drug;
    }

    public static Drug loadDrug(String pillId) {
        ArrayList<Drug> drugs = loadDrugs("AND P.PILLID = ?", pillId);
        return drugs.isEmpty() ? null : drugs.get(0);
    }

    /** The stored drug, or an empty one for a drug not stored yet (one being added, or none: the image loaders then show their default image). */
    public static Drug loadDrug2(String pillId) {
        Drug drug = loadDrug(pillId);
        return drug != null ? drug : new Drug();
    }

    public static Drug loadPills(String pillId) {
        return loadDrug(pillId);
    }

    public static ArrayList<Drug> getAllDrugs() {
        return loadDrugs("");
    }

    public static ArrayList<Drug> getDrugs(List<String> userIds) {
        ArrayList<Drug> drugs = new ArrayList<>();
        for (String userId : userIds) {
            drugs.addAll(loadDrugs("AND P.USERID = ?", userId));
        }
        return drugs;
    }

    /**
     * Drugs taken at a recurring interval (INTERVAL set).
     */
    public static ArrayList<Drug> getIntervalDrugs() {
        return loadDrugs("AND P.INTERVAL IS NOT NULL AND P.INTERVAL != '' AND P.INTERVAL != '0'");
    }

    public static ArrayList<Drug> getAsNeededWithAlertDrugs(String userId) {
        return loadDrugs("AND P.USERID = ? AND PP.scheduleChoice = ?", userId, "asNeededWithAlert");
    }

    public static boolean isManagedDropped(String pillId) {
        return PillRepository.isManagedDropped(pillId);
    }

    public static boolean hasPastReminder(ZaldezaTime pillScheduleTime, String pillId) {
        return PillRepository.hasPastReminder(pillScheduleTime, pillId);
    }

    public static void updatePillScheduleGuid(String scheduleGuid, String pillId) {
        ContentValues values = new ContentValues();
        values.put("SCHEDULE_GUID", scheduleGuid);
        database.update("PILL", values, "PILLID=?", new String[]{pillId});
    }

    /**
     * Stores the drug's schedule: guid, interval and notify-after on the pill, choice, frequency
     * and notify-after epoch in its preferences.
     */
    public static void saveDrugSchedule(Drug drug, String pillId) {
        ContentValues values = new ContentValues();
        values.put("SCHEDULE_GUID", drug.getScheduleGuid());
        values.put("INTERVAL", String.valueOf(drug.getInterval()));
        if (drug.get_notifyAfter() != null) {
            values.put("NOTIFYAFTER", String.valueOf(drug.get_notifyAfter().getGmtSeconds()));
        }
        database.update("PILL", values, "PILLID=?", new String[]{pillId});
        ContentValues preferences = new ContentValues();
        preferences.put("scheduleChoice", drug.getPreferences().getPreference("scheduleChoice"));
        preferences.put("scheduledFrequency", drug.getScheduledFrequency());
        preferences.put("notifyAfterUnixEpoch", drug.getPreferences().getPreference("notifyAfterUnixEpoch"));
        database.update("PILLPREFERENCE", preferences, "PILLID=?", new String[]{pillId});
    }

    public static void updateScheduleChoice(String scheduleChoice, String pillId) {
        ContentValues values = new ContentValues();
        values.put("scheduleChoice", scheduleChoice);
        database.update("PILLPREFERENCE", values, "PILLID=?", new String[]{pillId});
    }

    /**
     * Ends the pill's interval schedule and sets its schedule choice.
     */
    public static void resetPillInterval(String pillId, String scheduleChoice) {
        ContentValues values = new ContentValues();
        values.put("INTERVAL", "0");
        database.update("PILL", values, "PILLID=?", new String[]{pillId});
        updateScheduleChoice(scheduleChoice, pillId);
    }

    /**
     * Managed drugs whose latest change from the care team the user has not been shown yet.
     */
    public static int countPillsNeedingNotify() {
        return queryInt("SELECT COUNT(*) FROM PILLPREFERENCE WHERE dosageType = ? AND lastManagedIdNeedingNotify IS NOT NULL AND lastManagedIdNeedingNotify != '' AND (lastManagedIdNotified IS NULL OR lastManagedIdNotified != lastManagedIdNeedingNotify) AND (DELETED IS NULL OR DELETED != '1')", "managed");
    }

    /**
     * Managed drugs the care team discontinued that are still shown.
     */
    public static int getDroppedPillCount() {
        return queryInt("SELECT COUNT(*) FROM PILLPREFERENCE WHERE dosageType = ? AND managedDropped = '1' AND (INVISIBLE IS NULL OR INVISIBLE != '1')", "managed");
    }

    // ---- dose events ----

    private static String[] todayBounds() {
        ZaldezaDay today = ZaldezaDay.today();
        return new String[]{isoNow(today.atLocalTime(new HourMinute(0, 0))), isoNow(today.addDays(1).atLocalTime(new HourMinute(0, 0)))};
    }

    /**
     * Doses of the pill taken today.
     */
    public static int getTakenCountToday(String pillId) {
        String[] today = todayBounds();
        return queryInt("SELECT COUNT(*) FROM PILL_HISTORY WHERE PILLID = ? AND OPERATION = ? COLLATE NOCASE AND DATETIME(SCHEDULEDATE) >= DATETIME(?) AND DATETIME(SCHEDULEDATE) < DATETIME(?)", pillId, "takePill", today[0], today[1]);
    }

    public static int countTakenToday(String pillId) {
        return getTakenCountToday(pillId);
    }

    /**
     * The times the pill was taken, latest first.
     */
    public static ArrayList<ZaldezaTime> getRecentAsNeededHistory(String pillId) {
        ArrayList<ZaldezaTime> times = new ArrayList<>();
        for (String time : queryStrings("SELECT COALESCE(HP.actionDate, H.SCHEDULEDATE) AS T FROM PILL_HISTORY H LEFT JOIN HISTORY_PREFERENCE HP ON H.GUID = HP.GUID WHERE H.PILLID = ? AND H.OPERATION = ? COLLATE NOCASE ORDER BY DATETIME(T) DESC", pillId, "takePill")) {
            ZaldezaTime parsed = parseTime(time);
            if (parsed != null) {
                times.add(parsed);
            }
        }
        return times;
    }

    /**
     * The pill's postponements that are still active.
     */
    public static ArrayList<HistoryEvent> getPostponedEvents(String pillId) {
        ArrayList<HistoryEvent> events = new ArrayList<>();
        for (String guid : queryStrings("SELECT H.GUID FROM PILL_HISTORY H JOIN HISTORY_PREFERENCE HP ON H.GUID = HP.GUID WHERE H.PILLID = ? AND H.OPERATION = ? COLLATE NOCASE AND HP.isPostponedEventActive = 1", pillId, "PostponePill")) {
            HistoryEvent event = new HistoryEvent();
            event.setPillID(pillId);
            event.setPillName(PillRepository.getPillName(pillId));
            event.setHistoryEventGuid(guid);
            event.setHeaderTime(AppUtils.toUnixSecondsString(queryString("SELECT SCHEDULEDATE FROM PILL_HISTORY WHERE GUID = ?", guid)));
            event.setOperationStatus("PostponePill");
            event.setPreferences(PillRepository.getHistoryPreferences2(guid));
            events.add(event);
        }
        return events;
    }

    /**
     * The user's history events of the last given number of days, latest first.
     */
    public static ArrayList<HistoryEvent> getHistoryEvents(String userId, int days) {
        ArrayList<HistoryEvent> events = new ArrayList<>();
        String limit = isoNow(ZaldezaDay.today().addDays(-days).atLocalTime(new HourMinute(0, 0)));
        for (String guid : queryStrings("SELECT H.GUID FROM PILL_HISTORY H, PILL P WHERE H.PILLID = P.PILLID AND P.USERID = ? AND DATETIME(H.SCHEDULEDATE) >= DATETIME(?) ORDER BY DATETIME(H.SCHEDULEDATE) DESC", userId, limit)) {
            HistoryEvent event = new HistoryEvent();
            String pillId = queryString("SELECT PILLID FROM PILL_HISTORY WHERE GUID = ?", guid);
            event.setPillID(pillId);
            event.setPillName(PillRepository.getPillName(pillId));
            event.setHistoryEventGuid(guid);
            event.setHeaderTime(AppUtils.toUnixSecondsString(queryString("SELECT SCHEDULEDATE FROM PILL_HISTORY WHERE GUID = ?", guid)));
            event.setOperationStatus(queryString("SELECT OPERATION FROM PILL_HISTORY WHERE GUID = ?", guid));
            event.setPreferences(PillRepository.getHistoryPreferences2(guid));
            events.add(event);
        }
        return events;
    }

    /**
     * Whether the pill has any history event scheduled at the given epoch seconds.
     */
    public static boolean hasHistoryEvent(String gmtSeconds, String pillId) {
        return queryInt("SELECT COUNT(*) FROM PILL_HISTORY WHERE PILLID = ? AND DATETIME(SCHEDULEDATE) = DATETIME(?)", pillId, AppUtils.unixSecondsToIso(gmtSeconds)) > 0;
    }

    /**
     * Writes one history event per drug for the operation (takePill, skipPill) at the given
     * time. The dose it handles (the overdue one, else the action time) becomes the pill's
     * effective last taken time; a taken dose also becomes its last taken time.
     */
    private static void recordAction(Context context, List<Drug> drugs, ZaldezaTime time, String operation) {
        initialize(context);
        if (time == null) {
            time = ZaldezaTime.now();
        }
        for (Drug drug : drugs) {
            ZaldezaTime dose = drug.getOverdueDate() != null ? drug.getOverdueDate() : time;
            String offset = String.valueOf(AppUtils.getTimeZoneOffsetSeconds(TimeZone.getDefault()));
            ContentValues values = new ContentValues();
            values.put("EFFLASTTAKEN", isoNow(dose));
            values.put("EFFLASTTAKEN_TZSECS", offset);
            if ("takePill".equals(operation)) {
                drug.setLastTaken(time);
                values.put("LAST_TAKEN", isoNow(time));
                values.put("LAST_TAKEN_TZSECS", offset);
            }
            drug.setActionDate(isoNow(time));
            drug.setOpID(PillRepository.nextOperationId());
            PillRepository.insertHistoryEvent(0L, context, drug, time, operation);
            drug.setEffLastTaken(dose);
            database.update("PILL", values, "PILLID=?", new String[]{drug.getGuid()});
        }
    }

    /**
     * Records the drugs as taken at the given time. The label names the control the user pressed.
     */
    public static void recordTakenPill(List<Drug> drugs, ZaldezaTime time, Context context, String label) {
        recordAction(context, drugs, time, "takePill");
    }

    public static void recordDoses(List<Drug> drugs, ZaldezaTime time, Context context, String label) {
        recordAction(context, drugs, time, "takePill");
    }

    public static void takePillsInContext(List<Drug> drugs, ZaldezaTime time, Context context, String label) {
        recordAction(context, drugs, time, "takePill");
    }

    public static void takePillsInSession(List<Drug> drugs, Context context, String label) {
        recordAction(context, drugs, ZaldezaTime.now(), "takePill");
    }

    /**
     * Records drugs taken before they were due.
     */
    public static void alertTakenEarlierWithHost(List<Drug> drugs, ZaldezaTime time, Context context, String label) {
        recordAction(context, drugs, time, "takePill");
    }

    public static void skipPillsInSession(List<Drug> drugs, ZaldezaTime time, Context context, String label) {
        recordAction(context, drugs, time, "skipPill");
    }

    public static void skipPillsWithSession(List<Drug> drugs, ZaldezaTime time, Context context, String label) {
        recordAction(context, drugs, time, "skipPill");
    }

    /**
     * A notification action: "Taken" records the drugs as taken, any other action as skipped.
     */
    public static void takeOrSkipPills(Context context, String action, List<Drug> drugs, ZaldezaTime time, String tag) {
        recordAction(context, drugs, time, "Taken".equalsIgnoreCase(action) ? "takePill" : "skipPill");
    }

    /**
     * Moves each drug's next reminder the given seconds ahead, records the postponement and
     * re-arms the dose alarm.
     */
    public static void postponePills(List<Drug> drugs, long seconds, Context context, String label) {
        initialize(context);
        for (Drug drug : drugs) {
            PillRepository.updatePostponeTime(seconds, drug);
            drug.setOpID(PillRepository.nextOperationId());
            PillRepository.insertHistoryEvent(seconds, context, drug, ZaldezaTime.now(), "PostponePill");
        }
        AlarmManagerHelper.getInstance(context).stateUpdated(context);
    }

    /**
     * Marks a dose time as reached: each drug without a history event at that time gets an EMPTY
     * event there.
     */
    public static void insertEmptyHistory(List<Drug> drugs, ZaldezaTime time) {
        for (Drug drug : drugs) {
            if (!PillRepository.hasEmptyHistoryEvent(time, drug.getGuid()) && !PillRepository.hasNonEmptyHistoryEvent(time, drug.getGuid())) {
                drug.setScheduledTime(time);
                drug.setOpID(PillRepository.nextOperationId());
                PillRepository.insertScheduledHistoryEvent(null, drug, time, "EMPTY");
            }
        }
    }

    /**
     * Keeps the given number of days of history for the user's pills and stores the new setting.
     */
    public static void purgePillHistory(int days, String userId) {
        String limit = isoNow(ZaldezaDay.today().addDays(-days).atLocalTime(new HourMinute(0, 0)));
        String old = "SELECT H.GUID FROM PILL_HISTORY H, PILL P WHERE H.PILLID = P.PILLID AND P.USERID = ? AND DATETIME(H.SCHEDULEDATE) < DATETIME(?)";
        database.delete("HISTORY_PREFERENCE", "GUID IN (" + old + ")", new String[]{userId, limit});
        database.delete("PILL_HISTORY", "GUID IN (" + old + ")", new String[]{userId, limit});
        savePreference(String.valueOf(days), "DOSEHISTORYDAYS", userId);
    }

    // ---- log entries ----

    public static void saveLogEntry(Context context, LogEntryModel log) {
        initialize(context);
        PillRepository.insertLogEntry(context, log);
    }

    public static boolean hasLogEntries() {
        return queryInt("SELECT COUNT(*) FROM LOG_ENTRY") > 0;
    }

    // ---- tables ----

    private static final String[] TABLES = {"PILL_SCHEDULE", "PASTREMINDERS", "IMAGE_FAILURE_ENTRIES", "PILLPREFERENCE",
            "PILL", "USERPREFERENCE", "USERREMINDERS", "USER", "PENDINGIMAGESYNCREQUESTS", "PILL_HISTORY",
            "HISTORY_PREFERENCE", "LOG_ENTRY", "FDBIMAGE", "CUSTOMIMAGE"};

    public static void clearAllTables() {
        for (String table : TABLES) {
            PillRepository.clearTable(table);
        }
    }

    /**
     * Empties every table, as for a new sign-in.
     */
    public static void resetDatabase() {
        clearAllTables();
    }

    // ---- images ----

    public static void updateDefaultImage(String pillId, String imageChoice, String serviceImageId) {
        ContentValues values = new ContentValues();
        values.put("defaultImageChoice", imageChoice);
        values.put("defaultServiceImageID", serviceImageId);
        database.update("PILLPREFERENCE", values, "PILLID=?", new String[]{pillId});
    }

    public static String getCustomImageData(String imageId) {
        return queryString("SELECT imageData FROM CUSTOMIMAGE WHERE imageID=?", imageId);
    }

    public static void saveCustomImage(String pillId, String imageId, String imageData) {
        database.delete("CUSTOMIMAGE", "PILLID=?", new String[]{pillId});
        ContentValues values = new ContentValues();
        values.put("PILLID", pillId);
        values.put("imageID", imageId);
        values.put("imageData", imageData);
        database.insert("CUSTOMIMAGE", values);
    }

    /**
     * Saves the user's photo of a drug and queues its upload.
     */
    public static void saveDrugImage(String pillId, String imageId, String imageData) {
        saveCustomImage(pillId, imageId, imageData);
        PillRepository.updatePillImageGuid(pillId, imageId);
        queueImageSync(pillId, imageId, 1, 0);
    }

    /**
     * Queues the delete of a deleted drug's photo on the server.
     */
    public static void queueImageDelete(String pillId, String imageId) {
        queueImageSync(pillId, imageId, 0, 1);
    }

    /** Queues one request for the image sync: an upload or a delete of the drug's photo. */
    private static void queueImageSync(String pillId, String imageId, int upload, int delete) {
        ContentValues values = new ContentValues();
        values.put("PILLID", pillId);
        values.put("IMAGEGUID", imageId);
        values.put("NEEDSUPLOAD", upload);
        values.put("NEEDSDELETE", delete);
        database.insert("PENDINGIMAGESYNCREQUESTS", values);
    }

    /**
     * Drops the pending upload or delete of an image once the server has it.
     */
    public static void removePendingImageSync(String pillId, String imageId, boolean upload, boolean delete) {
        database.delete("PENDINGIMAGESYNCREQUESTS", "PILLID=? AND IMAGEGUID=? AND NEEDSUPLOAD=? AND NEEDSDELETE=?",
                new String[]{pillId, imageId, upload ? "1" : "0", delete ? "1" : "0"});
    }

    public static void insertFdbImage(FdbImage image) {
        database.delete("FDBIMAGE", "PILLID=?", new String[]{image.getPillId()});
        ContentValues values = new ContentValues();
        values.put("PILLID", image.getPillId());
        values.put("isCurrent", image.getIsCurrent());
        values.put("imageID", image.getId());
        values.put("startDate", image.getStartDate());
        values.put("endDate", image.getEndDate());
        values.put("imageDesc", image.getDescription());
        values.put("imageData", image.getImageData());
        database.insert("FDBIMAGE", values);
    }

    public static boolean hasFdbImage(String pillId) {
        return queryInt("SELECT COUNT(*) FROM FDBIMAGE WHERE PILLID=?", pillId) > 0;
    }

    public static String getFdbImageData(String pillId) {
        return queryString("SELECT imageData FROM FDBIMAGE WHERE PILLID=?", pillId);
    }

    public static void deleteImageFailure(String pillId, String imageId) {
        database.delete("IMAGE_FAILURE_ENTRIES", "PILLID=? AND IMAGEID=?", new String[]{pillId, imageId});
    }
}
