package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.lannotor.zaldeza.database.model.GetHistoryEvents;
import com.lannotor.zaldeza.database.model.GetHistoryPreferences;
import com.lannotor.zaldeza.database.model.HistoryEditEvent;
import com.lannotor.zaldeza.database.model.HistoryEvent;
import com.lannotor.zaldeza.database.model.LogEntryModel;
import com.lannotor.zaldeza.database.model.PillList;
import com.lannotor.zaldeza.database.model.PillPreferences;
import com.lannotor.zaldeza.database.model.UserList;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.HourMinute;
import com.lannotor.zaldeza.model.ZaldezaDay;
import com.lannotor.zaldeza.model.ZaldezaTime;
import com.lannotor.zaldeza.model.ScheduleMainDrug;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;
import org.kp.tpmg.mykpmeds.activation.model.User;

import app.config.AppConfig;
import app.dao.DrugActions;
import app.dao.PillDataAccess;
import app.dialogs.PrefsHelper;
import app.util3.AlarmManagerHelper;
import app.util3.AppUtils;

public final class PillRepository {
    /**
     * Shared database handle used by every method in the class. It stays null until
     * getInstance(context) assigns it, so calling any other method first fails on the first
     * dereference; methods that catch Exception turn that failure into their default result, while
     * those catching only SQLException let it reach the caller.
     */
    public static SqlDatabase database;
    /**
     * Lazily created instance. It carries no state of its own, because every field and method of
     * the class is static; callers obtain it mainly for the side effect getInstance has on the
     * shared handle.
     */
    public static PillRepository instance;

    /**
     * Returns IMAGEGUID from the PILLPREFERENCE row joined to the given pill, or null when no
     * joined row exists or the query raises SQLException. The stored value itself may also be
     * null. When several preference rows share one pill id, the first row the join returns wins,
     * since the query has no ORDER BY.
     */
    public static String getPillImageGuid(String pillId) {
        String pillImageGuid = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT P.PILLID, PP.IMAGEGUID FROM PILL P, PILLPREFERENCE PP WHERE P.PILLID = PP.PILLID AND P.PILLID = ?", new String[]{pillId});
            if (cursor.moveToFirst() && cursor.getColumnIndexOrThrow("IMAGEGUID") != -1) {
                pillImageGuid = cursor.getString(cursor.getColumnIndexOrThrow("IMAGEGUID"));
            }
        } catch (SQLException e) {
            e.getMessage();
        } finally {
            // Closing happens in finally so the cursor is released on every path, including early
            // returns and caught errors; a failure while closing is ignored instead of replacing
            // the method's result. The same closing block recurs in most readers below.
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
        return pillImageGuid;
    }

    /**
     * Creates the instance only once but reassigns the shared database on every call, so the
     * handle always comes from SqlDatabase.getInstance for the most recent caller's context. Every
     * static method depends on this assignment having happened at least once.
     */
    public static PillRepository getInstance(Context context) {
        if (instance == null) {
            instance = new PillRepository();
        }
        database = SqlDatabase.getInstance(context);
        return instance;
    }

    /**
     * Finds the latest PostponePill history event for the pill whose schedule date lies at or
     * before unixEpochDate, an epoch-seconds string, together with its joined HISTORY_PREFERENCE
     * columns. Returns null when none matches or when an exception happens before the event object
     * exists. The history insert methods call it to decide whether a new event belongs to an
     * already postponed dose.
     */
    public static HistoryEvent getLatestHistoryEvent(String pillId, String unixEpochDate) {
        Cursor cursor = null;
        HistoryEvent historyDrugEvent = null;
        try {
            // unixEpochDate goes through AppUtils.unixSecondsToIso so SQLite's DATETIME can
            // compare it with the stored SCHEDULEDATE text; DESC with LIMIT 1 keeps only the
            // nearest earlier postpone. For example, with postpones scheduled at 08:00 and 12:00
            // and a query time of 10:00, only the 08:00 event comes back. The operation name
            // matches regardless of letter case because of COLLATE NOCASE.
            cursor = database.rawQuery("SELECT H.PILLID, H.PILLNAME, H.CUSTOMDESCRIPTION, H.tz_secs, H.tz_name, H.dosageType, H.managedDescription, H.OPID, H.DELETED, H.GUID, H.UPDATEUSERID, H.CREATIONDATE, H.OPERATION, H.EVENTDESCRIPTION, H.SCHEDULEDATE, H.EDITTIME, H.PERSONID, H.OPERATIONDATA, H.CREATEUSERID, HP.startDate, HP.endDate, HP.scheduleFrequency, HP.dayPeriod, HP.weekdays, HP.scheduleChoice, HP.isPostponedEventActive, HP.finalPostponedDateTime, HP.actionDate, HP.recordDate, HP.scheduleGuid FROM PILL_HISTORY H JOIN HISTORY_PREFERENCE HP  WHERE H.GUID = HP.GUID AND OPERATION= ? COLLATE NOCASE AND PILLID= ? AND DATETIME(H.SCHEDULEDATE) <= DATETIME(?) ORDER BY DATETIME(H.SCHEDULEDATE) DESC LIMIT 1", new String[]{"PostponePill", pillId, AppUtils.unixSecondsToIso(unixEpochDate)});
            if (cursor != null && cursor.moveToFirst()) {
                HistoryEvent historyDrugEvent2 = new HistoryEvent();
                // a partly filled event is still returned when a later read fails
                historyDrugEvent = historyDrugEvent2;
                historyDrugEvent2.setPillID(cursor.getString(cursor.getColumnIndexOrThrow("PILLID")));
                // A blank stored PILLNAME falls back to the pill's current name in the PILL table,
                // read by getPillName with a second query while this cursor stays open.
                String string = cursor.getString(cursor.getColumnIndexOrThrow("PILLNAME"));
                if (AppUtils.isBlank(string)) {
                    string = getPillName(cursor.getString(cursor.getColumnIndexOrThrow("PILLID")));
                    historyDrugEvent2.setPillName(string);
                } else {
                    historyDrugEvent2.setPillName(string);
                }
                // The header time prefers SCHEDULEDATE converted back to epoch seconds. When that
                // conversion yields null or "-1", the raw CREATIONDATE value is used instead,
                // unless it too is null or "-1", in which case the header time is left unset. The
                // insert methods later feed this header time back into SCHEDULEDATE.
                String unixSecondsString = AppUtils.toUnixSecondsString(cursor.getString(cursor.getColumnIndexOrThrow("SCHEDULEDATE")));
                if (unixSecondsString == null || "-1".equalsIgnoreCase(unixSecondsString)) {
                    if (cursor.getString(cursor.getColumnIndexOrThrow("CREATIONDATE")) != null && !"-1".equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("CREATIONDATE")))) {
                        historyDrugEvent2.setHeaderTime(cursor.getString(cursor.getColumnIndexOrThrow("CREATIONDATE")));
                    }
                } else {
                    historyDrugEvent2.setHeaderTime(unixSecondsString);
                }
                if (cursor.getColumnIndexOrThrow("GUID") != -1) {
                    historyDrugEvent2.setHistoryEventGuid(cursor.getString(cursor.getColumnIndexOrThrow("GUID")));
                }
                // The dosage comes from a Drug that buildDrug fills with this row's
                // CUSTOMDESCRIPTION and managedDescription columns, so no extra query is needed
                // for it.
                historyDrugEvent2.setDosage(buildDrug(cursor).getDose());
                historyDrugEvent2.setOperationStatus(cursor.getString(cursor.getColumnIndexOrThrow("OPERATION")));
                // Notes are not part of the history row, so they are read by a separate
                // PILLPREFERENCE query on the pill id.
                historyDrugEvent2.setNotes(getPillNotes(cursor.getString(cursor.getColumnIndexOrThrow("PILLID"))));
                // The preference values come from the joined HISTORY_PREFERENCE columns of this
                // same row, so no further query is made for them.
                historyDrugEvent2.setPreferences(buildHistoryPreferences(cursor));
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
        return historyDrugEvent;
    }

    /**
     * Returns the stored MISSEDDOSESLASTCHECKED text for the pill, in the converted form that
     * updateMissedDosesLastChecked writes. The result is "" when the pill has no preference row or
     * the query raises SQLException, and null when the column itself holds null.
     */
    public static String getMissedDosesLastChecked(String pillId) {
        Cursor cursor = null;
        String str = "";
        try {
            cursor = database.rawQuery("select PP.PILLID, PP.MISSEDDOSESLASTCHECKED from PILLPREFERENCE PP where PP.PILLID=?;", new String[]{pillId});
            if (cursor != null && cursor.moveToFirst()) {
                str = cursor.getString(cursor.getColumnIndexOrThrow("MISSEDDOSESLASTCHECKED"));
            }
        } catch (SQLException e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
        return str;
    }

    /**
     * Yields 1 when PASTREMINDERS holds at least one row and 0 otherwise, not the number of rows.
     * It opens the database before the query and closes it in finally. A SQLException leaves the
     * result at 0, which updatePendingReminderFlag then reads as no pending reminders.
     */
    public static int countPastReminders() {
        Cursor cursor = null;
        int result = 0;
        try {
            openDatabase();
            cursor = database.query("SELECT PILLID, PILLTIME FROM PASTREMINDERS;");
            if (cursor.getCount() > 0) {
                result = 1;
            }
        } catch (SQLException e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
            closeDatabase();
        }
        return result;
    }

    /**
     * Returns one more than the highest OPID stored in PILL_HISTORY, or 1 when the table is empty
     * or the top OPID is null-free but the cursor has no row.
     */
    public static int nextOperationId() {
        int i;
        Cursor cursor = null;
        try {
            // Adding 0 makes SQLite order OPID numerically even when it is stored as text: as text
            // "9" would sort above "10", but numerically 10 is the highest, so OPIDs 9 and 10 give
            // a result of 11.
            cursor = database.query("SELECT OPID FROM PILL_HISTORY ORDER BY OPID+0 DESC LIMIT 1;");
            i = 1;
            if (cursor != null && cursor.moveToFirst()) {
                i = 1 + Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("OPID")));
            }
        } catch (Exception e) {
            ArrayList<String> arrayList = AppUtils.pendingNotes;
            // Any failure, including an OPID that Integer.parseInt cannot read or a null shared
            // handle, falls back to a SecureRandom value from 0 to 998, so the result is then not
            // derived from the existing OPIDs at all.
            i = new SecureRandom().nextInt(999);
            e.getMessage();
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
        return i;
    }

    /**
     * Lists each distinct PILLID that has a row in PASTREMINDERS, as Strings in a raw ArrayList.
     * The list is empty when there are none or on any exception, never null. updateMissedDoseState
     * tests a pill's membership in it when asked to use the list.
     */
    public static ArrayList getPastReminderPillIds() {
        Cursor cursor = null;
        ArrayList arrayList = new ArrayList();
        try {
            try {
                cursor = database.query("select DISTINCT PILLID from PASTREMINDERS;");
                if (cursor != null && cursor.moveToFirst()) {
                    arrayList = new ArrayList();
                    do {
                        arrayList.add(cursor.getString(cursor.getColumnIndexOrThrow("PILLID")));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.getMessage();
            }
            return arrayList;
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
    }

    /**
     * Returns the USERID of a user whose USERTYPE is 'primary'; when several rows match, the loop
     * keeps the last one read. The result is "" when none matches or on any exception, and null
     * when the matching USERID is null. The database is opened first and closed in finally.
     */
    public static String getPrimaryUserId() {
        String string = "";
        Cursor cursor = null;
        try {
            openDatabase();
            // The value is written into the SQL text without parameters; SQLite's default text
            // comparison is case-sensitive, so only a stored USERTYPE of exactly 'primary'
            // matches.
            cursor = database.query("SELECT * from USER where USERTYPE='primary'");
            if (cursor != null && cursor.moveToFirst()) {
                cursor.getCount();
                string = "";
                do {
                    if (cursor.getColumnIndexOrThrow("USERID") != -1) {
                        string = cursor.getString(cursor.getColumnIndexOrThrow("USERID"));
                    } else {
                        string = "";
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
            closeDatabase();
        }
        return string;
    }

    /**
     * Builds a JSON array holding each non-null PILLTIME of the pill, passed through
     * AppUtils.toHourString, in the order the query returns them; column 0 is PILLTIME, the only
     * selected column. The array is empty, never null, when the pill has no times or the query
     * raises SQLException.
     */
    public static JSONArray getPillTimesJson(String pillId) {
        JSONArray jSONArray = new JSONArray();
        Cursor cursor = null;
        try {
            try {
                cursor = database.rawQuery("SELECT PILLTIME FROM PILL_SCHEDULE where PILLID=? AND PILLTIME IS NOT NULL;", new String[]{pillId});
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        jSONArray.put(AppUtils.toHourString(cursor.getString(0)));
                    } while (cursor.moveToNext());
                }
            } catch (SQLException e) {
                e.getMessage();
            }
            jSONArray.toString();
            return jSONArray;
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
    }

    /**
     * Counts the pill's PILL_SCHEDULE rows with a non-null PILLTIME. COUNT of a constant counts
     * every row the WHERE clause keeps, so the IS NOT NULL filter is what leaves out empty times.
     * Returns 0 on SQLException, and hasRemindersForUsers treats a count of 1 or more as having
     * reminders.
     */
    public static int countPillTimes(String pillId) {
        Cursor cursor = null;
        int i = 0;
        try {
            try {
                cursor = database.rawQuery("SELECT COUNT('PILLTIME') FROM PILL_SCHEDULE where PILLID=? AND PILLTIME IS NOT NULL;", new String[]{pillId});
                if (cursor != null && cursor.moveToFirst()) {
                    i = cursor.getInt(0);
                }
            } catch (SQLException e) {
                e.getMessage();
            }
            return i;
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
    }

    /**
     * Picks the drug's reference time in GMT seconds: the overdue date if set, else the scheduled
     * time, else the last-taken time, else now. For example a drug with no overdue date and a
     * scheduled time of 1700000000 gives 1700000000. Both history insert methods pass this value,
     * as a string, to getLatestHistoryEvent.
     */
    public static Long getDrugEventSeconds(Drug drug) {
        if (drug.getOverdueDate() != null) {
            return drug.getOverdueDate().getGmtSeconds();
        }
        if (drug.getScheduledTime() != null) {
            return drug.getScheduledTime().getGmtSeconds();
        }
        if (drug.getLastTaken() != null) {
            return drug.getLastTaken().getGmtSeconds();
        }
        return ZaldezaTime.now().getGmtSeconds();
    }

    /**
     * Returns the SCHEDULEDATE text of the last row the query yields for the pill, still in stored
     * converted form, or null when there are no rows or on any exception. The query has no ORDER
     * BY, so the last row is whatever the cursor's row order makes it. updateMissedDoseState
     * converts the result back to epoch seconds.
     */
    public static String getLastScheduleDate(String pillId) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT SCHEDULEDATE FROM PILL_HISTORY where PILLID=?;", new String[]{pillId});
            if (cursor != null && cursor.moveToLast()) {
                // The finally block below still closes the cursor after this early return.
                return cursor.getString(0);
            }
        } catch (IllegalArgumentException e) {
            e.getMessage();
        } catch (Exception e2) {
            e2.getMessage();
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e3) {
                        e3.getMessage();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Maps the current row of a joined pill, preference, schedule and user query into a
     * ScheduleMainDrug with its drug preference, user and user preference. The cursor must already
     * sit on a row and must contain every column named here, because getColumnIndexOrThrow throws
     * IllegalArgumentException for an absent column and this method catches nothing except around
     * the PILLTIME parse.
     */
    public static ScheduleMainDrug buildScheduleMainDrug(Cursor cursor) {

        ScheduleMainDrug scheduleMainDrug = new ScheduleMainDrug();

        // Handle PILLID
        if (cursor.getColumnIndexOrThrow("PILLID") == -1) {
            scheduleMainDrug.setPillId(null);
        } else {
            scheduleMainDrug.setPillId(cursor.getString(cursor.getColumnIndexOrThrow("PILLID")));
        }

        // Handle PILLNAME
        if (cursor.getColumnIndexOrThrow("PILLNAME") == -1) {
            scheduleMainDrug.setPillName("");
        } else {
            scheduleMainDrug.setPillName(cursor.getString(cursor.getColumnIndexOrThrow("PILLNAME")));
        }

        // Handle DAYPERIOD
        if (cursor.getColumnIndexOrThrow("DAYPERIOD") == -1) {
            scheduleMainDrug.setDayPeriod(null);
        } else {
            scheduleMainDrug.setDayPeriod(cursor.getString(cursor.getColumnIndexOrThrow("DAYPERIOD")));
        }

        // Handle DOSE
        scheduleMainDrug.setDose(getDoseFromCursor(cursor));

        // Handle scheduledFrequency
        if (cursor.getColumnIndexOrThrow("scheduledFrequency") == -1) {
            scheduleMainDrug.setScheduledFrequency(null);
        } else {
            scheduleMainDrug.setScheduledFrequency(cursor.getString(cursor.getColumnIndexOrThrow("scheduledFrequency")));
        }

        // Handle LAST_TAKEN
        if (cursor.getColumnIndexOrThrow("LAST_TAKEN") == -1) {
            // The cast on null selects the String overload of setLast; the same cast pattern picks
            // the overloads for the other time setters below.
            scheduleMainDrug.setLast((String) null);
        } else {
            // LAST_TAKEN, EFFLASTTAKEN, START and END are stored as converted date text and are
            // turned back into epoch-seconds strings here; NOTIFYAFTER goes one step further and
            // is parsed into a ZaldezaTime object.
            String lastTaken = AppUtils.toUnixSecondsString(cursor.getString(cursor.getColumnIndexOrThrow("LAST_TAKEN")));
            scheduleMainDrug.setLast(lastTaken);
        }

        // Handle EFFLASTTAKEN
        if (cursor.getColumnIndexOrThrow("EFFLASTTAKEN") == -1) {
            scheduleMainDrug.setEffectiveLastTaken((String) null);
        } else {
            String effLastTaken = AppUtils.toUnixSecondsString(cursor.getString(cursor.getColumnIndexOrThrow("EFFLASTTAKEN")));
            scheduleMainDrug.setEffectiveLastTaken(effLastTaken);
        }

        // Handle NOTIFYAFTER
        if (cursor.getColumnIndexOrThrow("NOTIFYAFTER") == -1) {
            scheduleMainDrug.setNotifyAfter((ZaldezaTime) null);
        } else {
            String notifyAfter = AppUtils.toUnixSecondsString(cursor.getString(cursor.getColumnIndexOrThrow("NOTIFYAFTER")));
            scheduleMainDrug.setNotifyAfter(AppUtils.parseZaldezaTime(notifyAfter));
        }

        // Handle START
        if (cursor.getColumnIndexOrThrow("START") == -1) {
            scheduleMainDrug.setStart((String) null);
        } else {
            String start = AppUtils.toUnixSecondsString(cursor.getString(cursor.getColumnIndexOrThrow("START")));
            scheduleMainDrug.setStart(start);
        }

        // Handle END
        if (cursor.getColumnIndexOrThrow("END") == -1) {
            scheduleMainDrug.setEnd((String) null);
        } else {
            String end = AppUtils.toUnixSecondsString(cursor.getString(cursor.getColumnIndexOrThrow("END")));
            scheduleMainDrug.setEnd(end);
        }

        // IMAGEGUID is copied as stored, so a pill without an image leaves the image GUID null.
        scheduleMainDrug.setImageGuid(cursor.getString(cursor.getColumnIndexOrThrow("IMAGEGUID")));

        // Handle PILLTIME
        if (cursor.getColumnIndexOrThrow("PILLTIME") == -1) {
            scheduleMainDrug.setPillTime(null);
        } else {
            String pillTime = cursor.getString(cursor.getColumnIndexOrThrow("PILLTIME"));

            if (pillTime == null || pillTime.contains("-1")) {
                scheduleMainDrug.setPillTime(null);
            } else {
                try {
                    // The converted time is read as an HHMM integer: dividing by 100 gives the
                    // hour and the remainder gives the minute, and both are then written back as
                    // two zero-padded digits each. For example a parsed value of 830 gives hour 8,
                    // minute 30 and the text "0830", and a value of 900 gives "0900".
                    int hour = AppUtils.parseIntSafe(AppUtils.toHourString(cursor.getString(cursor.getColumnIndexOrThrow("PILLTIME")))) / 100;
                    int minute = AppUtils.parseIntSafe(AppUtils.toHourString(cursor.getString(cursor.getColumnIndexOrThrow("PILLTIME")))) % 100;
                    HourMinute hourMinute = new HourMinute(hour, minute);
                    String formattedTime = String.format("%02d", hourMinute.getHour()) +
                            String.format("%02d", hourMinute.getMinute());
                    scheduleMainDrug.setPillTime(formattedTime);
                } catch (Exception e) {
                    // Any failure while parsing or formatting leaves the pill time null rather
                    // than aborting the whole row mapping.
                    scheduleMainDrug.setPillTime(null);
                    e.getMessage();
                }
            }
        }

        // Handle ARCHIVED
        if (cursor.getColumnIndexOrThrow("ARCHIVED") == -1) {
            scheduleMainDrug.getDrugPreference().setArchived(null);
        } else {
            scheduleMainDrug.getDrugPreference().setArchived(cursor.getString(cursor.getColumnIndexOrThrow("ARCHIVED")));
        }

        // Handle INVISIBLE
        if (cursor.getColumnIndexOrThrow("INVISIBLE") == -1) {
            scheduleMainDrug.getDrugPreference().setInvisible(null);
        } else {
            scheduleMainDrug.getDrugPreference().setInvisible(cursor.getString(cursor.getColumnIndexOrThrow("INVISIBLE")));
        }

        // Handle WEEKDAYS
        if (cursor.getColumnIndexOrThrow("WEEKDAYS") == -1) {
            scheduleMainDrug.getDrugPreference().setWeekdays(null);
        } else {
            scheduleMainDrug.getDrugPreference().setWeekdays(cursor.getString(cursor.getColumnIndexOrThrow("WEEKDAYS")));
        }

        // Handle databaseMedFormType
        if (cursor.getColumnIndexOrThrow("databaseMedFormType") == -1) {
            scheduleMainDrug.getDrugPreference().setDatabaseMedFormType(null);
        } else {
            scheduleMainDrug.getDrugPreference().setDatabaseMedFormType(cursor.getString(cursor.getColumnIndexOrThrow("databaseMedFormType")));
        }

        // Handle DELETED
        if (cursor.getColumnIndexOrThrow("DELETED") == -1) {
            scheduleMainDrug.getDrugPreference().setDeleted(null);
        } else {
            scheduleMainDrug.getDrugPreference().setDeleted(cursor.getString(cursor.getColumnIndexOrThrow("DELETED")));
        }

        // Handle dosageType
        if (cursor.getColumnIndexOrThrow("dosageType") == -1) {
            scheduleMainDrug.getDrugPreference().setDosageType(null);
        } else {
            scheduleMainDrug.getDrugPreference().setDosageType(cursor.getString(cursor.getColumnIndexOrThrow("dosageType")));
        }

        // Handle USERID
        if (cursor.getColumnIndexOrThrow("USERID") == -1) {
            scheduleMainDrug.getUser().setUserId(null);
        } else {
            scheduleMainDrug.getUser().setUserId(cursor.getString(cursor.getColumnIndexOrThrow("USERID")));
        }

        // Handle USERTYPE
        if (cursor.getColumnIndexOrThrow("USERTYPE") == -1) {
            scheduleMainDrug.getUser().setUserType(null);
        } else {
            scheduleMainDrug.getUser().setUserType(cursor.getString(cursor.getColumnIndexOrThrow("USERTYPE")));
        }

        // Handle ENABLED
        if (cursor.getColumnIndexOrThrow("ENABLED") == -1) {
            scheduleMainDrug.getUser().setEnabled(null);
        } else {
            scheduleMainDrug.getUser().setEnabled(cursor.getString(cursor.getColumnIndexOrThrow("ENABLED")));
        }

        // Handle FIRSTNAME
        if (cursor.getColumnIndexOrThrow("FIRSTNAME") == -1) {
            scheduleMainDrug.getUser().setFirstName(null);
        } else {
            scheduleMainDrug.getUser().setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("FIRSTNAME")));
        }

        // Handle EARLYDOSEWARNING
        if (cursor.getColumnIndexOrThrow("EARLYDOSEWARNING") == -1) {
            scheduleMainDrug.getUserPreference().setPreventEarlyDosesWarning(null);
        } else {
            scheduleMainDrug.getUserPreference().setPreventEarlyDosesWarning(cursor.getString(cursor.getColumnIndexOrThrow("EARLYDOSEWARNING")));
        }

        return scheduleMainDrug;
    }

    /**
     * Maps one notification row into a ScheduleMainDrug: name, ids, image, user, the history
     * OPERATION as the event action, the dose and the notify-after time. Unlike
     * buildScheduleMainDrug, the pill time here comes from the row's SCHEDULEDATE, so the query
     * must join history data and include SCHEDULEDATE and OPERATION, as those columns are read
     * without a fallback.
     */
    public static ScheduleMainDrug buildNotificationDrug(Cursor cursor) {

        ScheduleMainDrug scheduleMainDrug = new ScheduleMainDrug();

        scheduleMainDrug.setPillName(cursor.getString(cursor.getColumnIndexOrThrow("PILLNAME")));

        scheduleMainDrug.setPillId(cursor.getString(cursor.getColumnIndexOrThrow("PILLID")));

        scheduleMainDrug.setImageGuid(cursor.getString(cursor.getColumnIndexOrThrow("IMAGEGUID")));

        scheduleMainDrug.getUser().setUserId(cursor.getString(cursor.getColumnIndexOrThrow("USERID")));

        scheduleMainDrug.getUser().setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("FIRSTNAME")));

        scheduleMainDrug.setHistoryEventAction(cursor.getString(cursor.getColumnIndexOrThrow("OPERATION")));

        // Handle NOTIFYAFTER
        if (cursor.getColumnIndexOrThrow("NOTIFYAFTER") == -1) {
            scheduleMainDrug.setNotifyAfter(new ZaldezaTime(-1L));
        } else {
            String notifyAfterStr = AppUtils.toUnixSecondsString(cursor.getString(cursor.getColumnIndexOrThrow("NOTIFYAFTER")));
            scheduleMainDrug.setNotifyAfter(AppUtils.parseZaldezaTime(notifyAfterStr));
        }
        if (cursor.getColumnIndexOrThrow("USERTYPE") == -1) {
            scheduleMainDrug.getUser().setUserType(null);
        } else {
            scheduleMainDrug.getUser().setUserType(cursor.getString(cursor.getColumnIndexOrThrow("USERTYPE")));
        }
        // Set DOSE
        scheduleMainDrug.setDose(getDoseFromCursor(cursor));

        // Format and set PILLTIME from SCHEDULEDATE
        String scheduleDateStr = AppUtils.toUnixSecondsString(cursor.getString(cursor.getColumnIndexOrThrow("SCHEDULEDATE")));
        ZaldezaTime scheduleTime = AppUtils.parseZaldezaTime(scheduleDateStr);
        // The local hour and minute of SCHEDULEDATE become the four-digit pill time, formatted
        // with Locale.US so the digits stay ASCII in any device locale; a schedule date at 7:05
        // local time gives "0705".
        String formattedTime = String.format(Locale.US, "%02d%02d",
                scheduleTime.getLocalHourMinute().getHour(),
                scheduleTime.getLocalHourMinute().getMinute());
        scheduleMainDrug.setPillTime(formattedTime);

        return scheduleMainDrug;
    }

    /**
     * Loads one user by USERID, opening the database with database.open() first so an open failure
     * lands in the catch, and closing it in finally. The result is never null: with no matching
     * row it is a fresh User with nothing set, and with several matching rows the last one read
     * wins.
     */
    public static User getUserById(String userID) {
        Cursor cursor = null;
        User user = new User();
        try {
            database.open();
            cursor = database.rawQuery("SELECT * from USER where USERID=?;", new String[]{userID});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    user.setUserId(cursor.getString(cursor.getColumnIndexOrThrow("USERID")));
                    user.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("FIRSTNAME")));
                    user.setLastName(cursor.getString(cursor.getColumnIndexOrThrow("LASTNAME")));
                    user.setNickName(cursor.getString(cursor.getColumnIndexOrThrow("NICKNAME")));
                    user.setUserType(cursor.getString(cursor.getColumnIndexOrThrow("USERTYPE")));
                    user.setEnabled(cursor.getString(cursor.getColumnIndexOrThrow("ENABLED")));
                    // The display name is AppUtils.firstNonBlank of the nickname and then the
                    // first name, computed here rather than read from the DISPLAYNAME column.
                    user.setDisplayName(AppUtils.firstNonBlank(user.getNickName(), user.getFirstName()));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
            closeDatabase();
        }
        return user;
    }

    /**
     * Returns the value in column position 8 of SELECT * on USER for the user, taken from the last
     * matching row, or "" when none matches or on any exception. Because the read is by position,
     * any change to the USER table's column order changes what this returns. getHistoryEditEvent
     * uses the result as the proxy name.
     */
    public static String getUserProfileImage(String userId) {
        Cursor cursor = null;
        String string = "";
        try {
            try {
                cursor = database.rawQuery("SELECT * from USER where USERID=?;", new String[]{userId});
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        string = cursor.getString(8);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.getMessage();
            }
            return string;
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
    }

    /**
     * True when USERREMINDERS has any row for the user, whatever its REMINDERS value holds, so a
     * row storing "N" still counts. False on any exception, including a null shared handle.
     */
    public static boolean hasUserReminders(String userId) {
        Cursor cursor = null;
        int i = 0;
        try {
            try {
                cursor = database.rawQuery("select * from USERREMINDERS where USERID=?", new String[]{userId});
                i = cursor.getCount();
            } catch (Exception e) {
                e.getMessage();
            }
            return i != 0;
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
    }

    /**
     * Returns true as soon as any listed user has an active pill with at least one scheduled pill
     * time. Returns false for an empty list, when no pill of any listed user qualifies, or on any
     * exception, which also stops checking the remaining users.
     */
    public static boolean hasRemindersForUsers(ArrayList userIds) {
        if (userIds.isEmpty()) {
            return false;
        }
        Cursor cursor = null;
        Iterator iterator = userIds.iterator();
        try {
            while (iterator.hasNext()) {
                String[] strArr = {(String) iterator.next()};
                // Each user gets a fresh query, so the previous user's cursor is closed first; the
                // finally block only has to close the last one.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                // A pill counts as active when ARCHIVED, DELETED and INVISIBLE are each '0', NULL
                // or ''. The final clause then needs either a non-managed dosageType with
                // INVISIBLE exactly '0', or a managedDropped value present and not '1'; since SQL
                // comparisons with NULL are never true, a pill with INVISIBLE NULL and
                // managedDropped NULL is left out.
                cursor = database.rawQuery("Select P.PILLID, P.USERID, PP.ARCHIVED, PP.INVISIBLE, PP.dosageType, PP.DELETED, PP.managedDropped FROM PILL P, PILLPREFERENCE PP WHERE P.USERID=? AND P.PILLID = PP.PILLID AND (PP.ARCHIVED = '0' OR PP.ARCHIVED IS NULL OR PP.ARCHIVED = '') AND (PP.DELETED = '0' OR PP.DELETED IS NULL OR PP.DELETED = '') AND (PP.INVISIBLE = '0' OR PP.INVISIBLE IS NULL OR PP.INVISIBLE = '') AND ((PP.dosageType!='managed' AND PP.INVISIBLE = '0') OR PP.managedDropped != '1');", strArr);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // countPillTimes runs its own query for each candidate pill; the first
                        // pill with one or more times ends the whole search with true.
                        if (countPillTimes(cursor.getString(cursor.getColumnIndexOrThrow("PILLID"))) >= 1) {
                            return true;
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.getMessage();
            return false;
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
        return false;
    }

    /**
     * True only when the pill's preference row has dosageType 'managed', in any letter case, and
     * managedDropped exactly "1". Rows with another dosage type are skipped, the first managed row
     * decides the answer, and no row or a SQLException gives false.
     */
    public static boolean isManagedDropped(String pillId) {
        Cursor cursor = null;
        try {
            try {
                cursor = database.rawQuery("SELECT P.PILLID, PP.PILLID, PP.DOSAGETYPE, PP.managedDropped from PILL P, PILLPREFERENCE PP where P.PILLID=? AND P.PILLID = PP.PILLID;", new String[]{pillId});
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        if ("managed".equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("dosageType")))) {
                            return "1".equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("managedDropped")));
                        }
                    } while (cursor.moveToNext());
                }
            } catch (SQLException e) {
                e.getMessage();
            }
            return false;
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
    }

    /**
     * True when PILL_HISTORY holds an 'EMPTY' operation for the pill at exactly this schedule
     * time; a null time gives false without running a query. The time goes through
     * AppUtils.unixSecondsToIso and is compared with plain equality, so it must match the stored
     * SCHEDULEDATE text character for character.
     */
    public static boolean hasEmptyHistoryEvent(ZaldezaTime zaldezaTime, String pillId) {
        Cursor cursor = null;
        int i = 0;
        try {
            if (zaldezaTime != null) {
                try {
                    cursor = database.rawQuery("SELECT COUNT('SCHEDULEDATE') FROM PILL_HISTORY where PILLID=? AND SCHEDULEDATE=? AND OPERATION = 'EMPTY'", new String[]{pillId, AppUtils.unixSecondsToIso(String.valueOf(zaldezaTime.getGmtSeconds()))});
                    if (cursor != null && cursor.moveToFirst()) {
                        int emptyCount = cursor.getInt(0);
                        ZaldezaTime.getDebugString(zaldezaTime);
                        if (emptyCount > 0) {
                            i = 1;
                        }
                    }
                } catch (SQLException e) {
                    e.getMessage();
                }
            }
            return i != 0;
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
    }

    /**
     * True when PASTREMINDERS has a row for the pill whose PILLTIME equals the schedule time in
     * GMT milliseconds written as decimal text; false on SQLException. The milliseconds, not
     * seconds, must therefore be what the stored row holds for a match.
     */
    public static boolean hasPastReminder(ZaldezaTime pillScheduleTime, String pillId) {
        Cursor cursor = null;
        try {
            try {
                cursor = database.rawQuery("SELECT * FROM PASTREMINDERS WHERE PILLID=? AND PILLTIME=?;", new String[]{pillId, String.valueOf(pillScheduleTime.getGmtMilliseconds())});
                return cursor.getCount() > 0;
            } catch (SQLException e) {
                e.getMessage();
                return false;
            }
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
    }

    /**
     * True when the pill has any PASTREMINDERS row at all, whatever its time; false on
     * SQLException. updateMissedDoseState uses it when it is not told to use the id list.
     */
    public static boolean hasPastReminders(String pillId) {
        Cursor cursor = null;
        try {
            try {
                cursor = database.rawQuery("SELECT * FROM PASTREMINDERS WHERE PILLID=?;", new String[]{pillId});
                return cursor.getCount() > 0;
            } catch (SQLException e) {
                e.getMessage();
                return false;
            }
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
    }

    /**
     * True when IMAGE_FAILURE_ENTRIES has a row for this pill and image, of any TYPE. A null
     * shared handle gives false without a query, and a SQLException also gives false.
     */
    public static boolean hasImageFailure(String pillId, String imageId) {
        Cursor cursor = null;
        boolean found = false;
        try {
            try {
                SqlDatabase sqlDatabase = database;
                if (sqlDatabase != null) {
                    cursor = sqlDatabase.rawQuery("SELECT R.PILLID, R.IMAGEID, R.TYPE FROM IMAGE_FAILURE_ENTRIES R WHERE R.PILLID=? AND R.IMAGEID=?", new String[]{pillId, imageId});
                    if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                        found = true;
                    }
                }
            } catch (SQLException e) {
                e.getMessage();
            }
            return found;
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
    }

    /**
     * True when PILL_HISTORY holds an event other than 'EMPTY' for the pill at exactly this
     * schedule time, using the same exact text match as hasEmptyHistoryEvent. Rows whose OPERATION
     * is NULL are not counted, since != against NULL is not true in SQL. A null time gives false
     * without a query.
     */
    public static boolean hasNonEmptyHistoryEvent(ZaldezaTime zaldezaTime, String pillId) {
        Cursor cursor = null;
        try {
            boolean found = false;
            try {
                if (zaldezaTime != null) {
                    cursor = database.rawQuery("SELECT COUNT('SCHEDULEDATE') FROM PILL_HISTORY where PILLID=? AND SCHEDULEDATE=? AND OPERATION != 'EMPTY';", new String[]{pillId, AppUtils.unixSecondsToIso(String.valueOf(zaldezaTime.getGmtSeconds()))});
                    if (cursor != null && cursor.moveToFirst()) {
                        if (cursor.getInt(0) > 0) {
                            found = true;
                        }
                    }
                }
            } catch (SQLException e) {
                e.getMessage();
            }
            return found;
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
    }

    /**
     * Compares epochSeconds with the single PASTREMINDERS row that sorts highest on PILLTIME: the
     * result is true when epochSeconds is at or after that row's time converted to epoch seconds.
     * For example a latest reminder at 1700000000 with epochSeconds 1700000100 gives true, and
     * with 1699999999 gives false. An empty table or a SQLException gives false.
     */
    public static boolean hasPastReminderBefore(Long epochSeconds) {
        Cursor cursor = null;
        try {
            cursor = database.query("SELECT * FROM PASTREMINDERS ORDER BY PILLTIME DESC LIMIT 1;");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String string = cursor.getString(cursor.getColumnIndexOrThrow("PILLTIME"));
                    if (string != null) {
                        long epoch;
                        long parsed;
                        try {
                            // A time that cannot be converted or parsed, or a null epochSeconds
                            // failing to unbox, lands in the catch; with LIMIT 1 there is no next
                            // row, so those cases also end in false.
                            Long parsedValue = Long.valueOf(AppUtils.toUnixSecondsString(string));
                            epoch = epochSeconds;
                            parsed = parsedValue;
                        } catch (Exception e2) {
                            e2.getMessage();
                            // an unreadable time is skipped and the next row is tried
                            continue;
                        }
                        return epoch >= parsed;
                    }
                } while (cursor.moveToNext());
            }
        } catch (SQLException e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e5) {
                        e5.getMessage();
                    }
                }
            }
        }
        return false;
    }

    /**
     * Writes "-1" into maxNumDailyDoses and missedDosesLastChecked for the pill, opening and
     * closing the database around the update; a SQLException is swallowed. buildContentValues
     * treats a maxNumDailyDoses of "-1" like null or "0" when it has to derive a schedule choice.
     */
    public static void resetDoseCounters(String pillId) {
        ContentValues values = new ContentValues();
        values.put("maxNumDailyDoses", "-1");
        values.put("missedDosesLastChecked", "-1");
        try {
            openDatabase();
            database.update("PILLPREFERENCE", values, "PILLID=?", new String[]{pillId});
        } catch (SQLException e) {
            e.getMessage();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Writes one PILL_HISTORY row and its HISTORY_PREFERENCE row under a new GUID. snoozeTime is
     * handed on to the preference row. For MissPill, zaldezaTime supplies the schedule date and
     * must not be null.
     */
    public static void insertHistoryEvent(long snoozeTime, Context context, Drug drug, ZaldezaTime zaldezaTime, String operation) {
        ContentValues values = new ContentValues();
        ArrayList<String> pendingNotes = AppUtils.pendingNotes;
        values.put("OPERATION", operation);
        // A fresh GUID keys the new history row; insertHistoryPreference reads it back from these
        // same values further down, so both rows share it.
        values.put("GUID", AppUtils.generateReplayId());
        // The device's current default time zone offset in seconds and its display name are
        // recorded with the event.
        values.put("tz_secs", String.valueOf(AppUtils.getTimeZoneOffsetSeconds(TimeZone.getDefault())));
        String displayName = TimeZone.getDefault().getDisplayName();
        values.put("tz_name", displayName);
        // The dosage type and both descriptions are copied from the drug's preferences;
        // insertHistoryPreference copies the same three into the preference row.
        String preference = drug.getPreferences().getPreference("dosageType");
        String preference2 = drug.getPreferences().getPreference("customDescription");
        String preference3 = drug.getPreferences().getPreference("managedDescription");
        values.put("dosageType", preference);
        values.put("customDescription", preference2);
        values.put("managedDescription", preference3);
        // Drugs not on a fixed schedule record asNeededWithAlert events at the drug's notify-after
        // time and every other choice at the current time, with CREATIONDATE set to now in both
        // cases.
        if (!AppUtils.getScheduleChoice(drug).equalsIgnoreCase("scheduled")) {
            if ("asNeededWithAlert".equalsIgnoreCase(AppUtils.getScheduleChoice(drug))) {
                values.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(String.valueOf(drug.get_notifyAfter().getGmtSeconds())));
            } else {
                values.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(String.valueOf(ZaldezaTime.now().getGmtSeconds())));
            }
            values.put("CREATIONDATE", Long.valueOf(ZaldezaTime.now().getGmtSeconds()));
        } else {
            // A scheduled drug with an overdue date records that date, except for MissPill, which
            // records zaldezaTime and so needs it non-null. CREATIONDATE takes zaldezaTime when
            // given and the overdue date otherwise.
            if (drug.getOverdueDate() != null) {
                if (!operation.equalsIgnoreCase("MissPill")) {
                    values.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(String.valueOf(drug.getOverdueDate().getGmtSeconds())));
                } else {
                    values.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(String.valueOf(zaldezaTime.getGmtSeconds())));
                }
                if (zaldezaTime != null) {
                    values.put("CREATIONDATE", Long.valueOf(zaldezaTime.getGmtSeconds()));
                } else {
                    values.put("CREATIONDATE", Long.valueOf(drug.getOverdueDate().getGmtSeconds()));
                }
            } else {
                // Without an overdue date the last-taken time is recorded, again with MissPill
                // using zaldezaTime, or the current time when the drug was never taken;
                // CREATIONDATE is zaldezaTime when given, else now.
                if (drug.getLastTaken() != null) {
                    if (!operation.equalsIgnoreCase("MissPill")) {
                        values.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(String.valueOf(drug.getLastTaken().getGmtSeconds())));
                    } else {
                        values.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(String.valueOf(zaldezaTime.getGmtSeconds())));
                    }
                } else {
                    values.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(String.valueOf(ZaldezaTime.now().getGmtSeconds())));
                }
                if (zaldezaTime != null) {
                    values.put("CREATIONDATE", Long.valueOf(zaldezaTime.getGmtSeconds()));
                } else {
                    values.put("CREATIONDATE", Long.valueOf(ZaldezaTime.now().getGmtSeconds()));
                }
            }
            // SkipPill replaces whichever CREATIONDATE the branches above chose with the current
            // time.
            if (operation.equalsIgnoreCase("SkipPill")) {
                values.put("CREATIONDATE", Long.valueOf(ZaldezaTime.now().getGmtSeconds()));
            }
        }
        // While the global AppConfig.isRefreshing flag is set, a drug that carries a history
        // schedule date has that date override the SCHEDULEDATE chosen above.
        if (AppConfig.isRefreshing && drug.getHistoryScheduleDate() != null) {
            values.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(drug.getHistoryScheduleDate()));
        }
        // The latest postpone event at or before the drug's reference time is fetched. When
        // AppUtils.isSameDose says it belongs to the same dose as the overdue date, SCHEDULEDATE
        // becomes that postpone event's header time. This step runs after the refresh override, so
        // it takes precedence when both apply.
        HistoryEvent eventDetails = getLatestHistoryEvent(drug.getGuid(), String.valueOf(getDrugEventSeconds(drug)));
        if (eventDetails != null) {
            if (eventDetails.getPreferences() != null && eventDetails.getPreferences().getFinalPostponedDateTime() != null && AppUtils.isSameDose(drug.getOverdueDate(), eventDetails.getPreferences().isPostponedEventActive(), eventDetails.getPreferences().getFinalPostponedDateTime())) {
                values.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(eventDetails.getHeaderTime()));
            }
        }
        values.put("PILLID", drug.getGuid());
        String userID = drug.getUserID();
        if (userID == null) {
            userID = "";
        }
        // A drug without a user id stores an empty PERSONID rather than null.
        values.put("PERSONID", userID);
        values.put("PILLNAME", drug.getName());
        // The dose text goes into managedDescription for managed drugs, replacing the preference
        // value put above, and into CUSTOMDESCRIPTION for any other drug.
        if (drug.isManaged()) {
            values.put("managedDescription", drug.getDose());
        } else {
            values.put("CUSTOMDESCRIPTION", drug.getDose());
        }
        values.put("OPID", Integer.valueOf(drug.getOpID()));
        // The description is the drug name, two spaces and the operation; a drug named "Vitamin D"
        // skipped gives "Vitamin D  SkipPill".
        values.put("EVENTDESCRIPTION", drug.getName() + "  " + operation);
        // EDITTIME here is in milliseconds from System.currentTimeMillis, while OPID is taken from
        // the drug as it stands.
        values.put("EDITTIME", Long.valueOf(System.currentTimeMillis()));
        values.put("DELETED", (Boolean) false);
        // A failed insert is swallowed, and the preference row below is still written under the
        // same GUID.
        try {
            database.insert("PILL_HISTORY", values);
        } catch (SQLException e) {
            e.getMessage();
        }
        insertHistoryPreference(snoozeTime, drug, values.getAsString("GUID"), operation);
        // For the same postponed dose, AppConfig.isRefreshing is set to true and stays set after
        // this method returns, so a later insertHistoryEvent call takes a drug's history schedule
        // date; AppUtils.logEditEvent then records the edit against the postpone event.
        if (eventDetails != null) {
            if (AppUtils.isSameDose(drug.getOverdueDate(), eventDetails.getPreferences().isPostponedEventActive(), eventDetails.getPreferences().getFinalPostponedDateTime())) {
                AppConfig.isRefreshing = true;
                AppUtils.logEditEvent(drug, eventDetails, context);
            }
        }
    }

    /**
     * Returns PILLID and PILLTIME values for one schedule row, or null when the pill id is null,
     * empty or the text "null" in any letter case. pillTime is stored as given, null included.
     */
    public static ContentValues buildPillTimeValues(String pillId, String pillTime) {
        ContentValues contentValues = null;
        if (pillId == null || "null".equalsIgnoreCase(pillId) || "".equalsIgnoreCase(pillId) || pillId.length() <= 0) {
            return null;
        }
        try {
            contentValues = new ContentValues();
            contentValues.put("PILLID", pillId);
            contentValues.put("PILLTIME", pillTime);
        } catch (Exception e) {
        }
        return contentValues;
    }

    /**
     * Records one history event much like insertHistoryEvent, but keyed on the drug's scheduled
     * time instead of its overdue date, without the refresh override, and always with a snooze of
     * 0 for the preference row. MissPill is matched with case-sensitive equals here.
     */
    public static void insertScheduledHistoryEvent(Context context, Drug drug, ZaldezaTime zaldezaTime, String operation) {
        ContentValues values = new ContentValues();
        values.put("OPERATION", operation);
        values.put("GUID", AppUtils.generateReplayId());
        values.put("tz_secs", String.valueOf(AppUtils.getTimeZoneOffsetSeconds(TimeZone.getDefault())));
        String displayName = TimeZone.getDefault().getDisplayName();
        values.put("tz_name", displayName);
        String preference = drug.getPreferences().getPreference("dosageType");
        String preference2 = drug.getPreferences().getPreference("customDescription");
        String preference3 = drug.getPreferences().getPreference("managedDescription");
        values.put("dosageType", preference);
        values.put("customDescription", preference2);
        values.put("managedDescription", preference3);
        // Unscheduled drugs, asNeededWithAlert ones included, get both SCHEDULEDATE and
        // CREATIONDATE set to now.
        if (!AppUtils.getScheduleChoice(drug).equalsIgnoreCase("scheduled")) {
            values.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(String.valueOf(ZaldezaTime.now().getGmtSeconds())));
            values.put("CREATIONDATE", Long.valueOf(ZaldezaTime.now().getGmtSeconds()));
        } else if (drug.getScheduledTime() != null) {
            if (!operation.equals("MissPill")) {
                values.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(String.valueOf(drug.getScheduledTime().getGmtSeconds())));
            } else {
                values.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(String.valueOf(zaldezaTime.getGmtSeconds())));
            }
            values.put("CREATIONDATE", Long.valueOf(drug.getScheduledTime().getGmtSeconds()));
        } else {
            if (drug.getLastTaken() != null) {
                if (!operation.equals("MissPill")) {
                    values.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(String.valueOf(drug.getLastTaken().getGmtSeconds())));
                } else {
                    values.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(String.valueOf(zaldezaTime.getGmtSeconds())));
                }
            } else {
                values.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(String.valueOf(ZaldezaTime.now().getGmtSeconds())));
            }
            if (zaldezaTime != null) {
                values.put("CREATIONDATE", Long.valueOf(zaldezaTime.getGmtSeconds()));
            } else {
                values.put("CREATIONDATE", Long.valueOf(ZaldezaTime.now().getGmtSeconds()));
            }
        }
        values.put("PILLID", drug.getGuid());
        // PERSONID is stored as the drug gives it, so a drug without a user id leaves the column
        // null here.
        values.put("PERSONID", drug.getUserID());
        values.put("PILLNAME", drug.getName());
        values.put("OPID", Integer.valueOf(drug.getOpID()));
        values.put("EVENTDESCRIPTION", drug.getName() + "  " + operation);
        values.put("EDITTIME", Long.valueOf(System.currentTimeMillis()));
        values.put("DELETED", (Boolean) false);
        // When the latest active postpone event's final postponed time or its own header time
        // equals the scheduled time in seconds, the new event is treated as that postponed dose:
        // isRefreshing becomes true only if notify-after is not later than the scheduled time, the
        // edit is logged, and both the drug's scheduled time and SCHEDULEDATE move to the postpone
        // event's header time. For example a postpone event headed 1700000000 with a final time of
        // 1700000900 pulls a drug scheduled at 1700000900 back to 1700000000.
        HistoryEvent eventDetails = getLatestHistoryEvent(drug.getGuid(), String.valueOf(getDrugEventSeconds(drug)));
        if (eventDetails != null) {
            if (eventDetails.getPreferences() != null && eventDetails.getPreferences().isPostponedEventActive()) {
                if (AppUtils.toUnixSecondsString(eventDetails.getPreferences().getFinalPostponedDateTime()).equalsIgnoreCase(String.valueOf(drug.getScheduledTime().getGmtSeconds())) || eventDetails.getHeaderTime().equalsIgnoreCase(String.valueOf(drug.getScheduledTime().getGmtSeconds()))) {
                    if (drug.get_notifyAfter().getGmtSeconds() <= drug.getScheduledTime().getGmtSeconds()) {
                        AppConfig.isRefreshing = true;
                    } else {
                        AppConfig.isRefreshing = false;
                    }
                    AppUtils.logEditEvent(drug, eventDetails, context);
                    // The drug passed in is changed here, so the caller sees the new scheduled
                    // time, and insertHistoryPreference below uses it whenever the drug has
                    // neither an overdue date nor a history schedule date.
                    drug.setScheduledTime(new ZaldezaTime(Long.valueOf(eventDetails.getHeaderTime()).longValue()));
                    values.put("SCHEDULEDATE", AppUtils.unixSecondsToIso(eventDetails.getHeaderTime()));
                }
            }
        }
        // A failed insert is swallowed, and the preference row is still written with a snooze of
        // 0.
        try {
            database.insert("PILL_HISTORY", values);
        } catch (SQLException e) {
            e.getMessage();
        }
        insertHistoryPreference(0L, drug, values.getAsString("GUID"), operation);
    }

    /**
     * Stores the image GUID for the pill; a blank GUID also sets defaultImageChoice to NOIMAGE,
     * while a non-blank one leaves defaultImageChoice as it was. Any exception is swallowed.
     */
    public static void updatePillImageGuid(String pillID, String imageGUID) {
        ContentValues values = new ContentValues();
        values.put("IMAGEGUID", imageGUID);
        if (AppUtils.isBlank(imageGUID)) {
            values.put("defaultImageChoice", "NOIMAGE");
        }
        try {
            database.update("PILLPREFERENCE", values, "pillId = ?", new String[]{pillID});
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Writes the HISTORY_PREFERENCE row belonging to the history row with the given guid, copying
     * the drug's description preferences, record date, schedule GUID and, when present, its action
     * date. Both history insert methods call it right after their own insert.
     */
    public static void insertHistoryPreference(long snoozeTime, Drug drug, String guid, String historyEventAction) {
        ContentValues values = new ContentValues();
        values.put("GUID", guid);
        String preference = drug.getPreferences().getPreference("dosageType");
        String preference2 = drug.getPreferences().getPreference("customDescription");
        String preference3 = drug.getPreferences().getPreference("managedDescription");
        String recordDate = drug.getRecordDate();
        String scheduleGuid = drug.getScheduleGuid();
        values.put("dosageType", preference);
        values.put("customDescription", preference2);
        values.put("managedDescription", preference3);
        values.put("recordDate", recordDate);
        values.put("scheduleGuid", scheduleGuid);
        if (drug.getActionDate() != null) {
            values.put("actionDate", drug.getActionDate());
        }
        try {
            // Except for takeAsNeeded drugs, scheduleDate is stored as plain epoch seconds rather
            // than converted text, taken from the overdue date, else the history schedule date,
            // else the scheduled time, else now. Any exception in this block, such as a history
            // schedule date that is not a number, stops it and leaves the remaining schedule
            // fields out of the row.
            if (!"takeAsNeeded".equalsIgnoreCase(AppUtils.getScheduleChoice(drug))) {
                Long expr;
                if (drug.getOverdueDate() != null) {
                    expr = drug.getOverdueDate().getGmtSeconds();
                } else if (drug.getHistoryScheduleDate() != null) {
                    expr = Long.valueOf(drug.getHistoryScheduleDate());
                } else if (drug.getScheduledTime() != null) {
                    expr = drug.getScheduledTime().getGmtSeconds();
                } else {
                    expr = ZaldezaTime.now().getGmtSeconds();
                }

                values.put("scheduleDate", expr);
                values.put("dayPeriod", Long.valueOf(drug.getSchedule().getDayPeriod()));
                values.put("scheduleFrequency", drug.getScheduledFrequency());
                values.put("weekdays", drug.getPreferences().getPreference("weekdays"));
            }
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            // startDate and endDate are the local start of the schedule's first day and the local
            // end of its last day, turned into GMT seconds by ZaldezaDay and then converted to
            // date text. Only JSONException is caught here, so other failures propagate to the
            // caller before the row is inserted.
            String start = AppUtils.unixSecondsToIso(String.valueOf(ZaldezaDay.marshalLocalDayAsGMTTime(ZaldezaDay.PartOfDay.DayStart, AppUtils.getScheduleChoice(drug), drug.getSchedule(), drug.getSchedule().getStart())));
            values.put("startDate", start);
            String end = AppUtils.unixSecondsToIso(String.valueOf(ZaldezaDay.marshalLocalDayAsGMTTime(ZaldezaDay.PartOfDay.DayEnd, AppUtils.getScheduleChoice(drug), drug.getSchedule(), drug.getSchedule().getEnd())));
            values.put("endDate", end);
        } catch (JSONException e2) {
            e2.getMessage();
        }
        String scheduleChoice = AppUtils.getScheduleChoice(drug);
        values.put("scheduleChoice", scheduleChoice);

        String scheduleGuidAgain = drug.getScheduleGuid();
        values.put("scheduleGuid", scheduleGuidAgain);
        // A PostponePill action marks the postpone as active and records when it ends, using the
        // drug's postpone time for snoozeTime.
        if (historyEventAction.equalsIgnoreCase("PostponePill")) {
            values.put("isPostponedEventActive", (Boolean) true);
            ZaldezaTime postponeTime = drug._getPostponeTime(snoozeTime);
            long gmtSeconds = postponeTime.getGmtSeconds();
            String gmtSecondsStr = Long.toString(gmtSeconds);
            String isoTime = AppUtils.unixSecondsToIso(gmtSecondsStr);
            values.put("finalPostponedDateTime", isoTime);
        }
        // asNeededWithAlert drugs also carry their three epoch-seconds preferences into the row.
        if ("asNeededWithAlert".equalsIgnoreCase(AppUtils.getScheduleChoice(drug))) {
            String scheduleDateUnixEpoch = drug.getPreferences().getPreference("scheduleDateUnixEpoch");
            values.put("scheduleDateUnixEpoch", scheduleDateUnixEpoch);
            String actionDateUnixEpoch = drug.getPreferences().getPreference("actionDateUnixEpoch");
            values.put("actionDateUnixEpoch", actionDateUnixEpoch);
            String recordDateUnixEpoch = drug.getPreferences().getPreference("recordDateUnixEpoch");
            values.put("recordDateUnixEpoch", recordDateUnixEpoch);
        }
        // Insert failures are swallowed, so the history row may exist without its preference row.
        try {
            database.insert("HISTORY_PREFERENCE", values);
        } catch (SQLException e) {
            e.getMessage();
        }
    }

    /**
     * guid picks the row. CREATIONDATE takes the given time. EDITTIME takes the current time in
     * GMT seconds.
     */
    public static void updateHistoryEvent(String guid, String operation, String description, ZaldezaTime zaldezaTime) {
        try {
            ContentValues values = new ContentValues();
            values.put("OPERATION", operation);
            values.put("EVENTDESCRIPTION", description);
            // A null zaldezaTime throws here, before any update runs, and the catch leaves the row
            // unchanged.
            String seconds = Long.toString(zaldezaTime.getGmtSeconds());
            values.put("CREATIONDATE", seconds);
            String seconds2 = Long.toString(ZaldezaTime.now().getGmtSeconds());
            values.put("EDITTIME", seconds2);
            // The time zone columns are refreshed to the device's current default zone, replacing
            // what was recorded when the event was first written.
            values.put("tz_secs", String.valueOf(AppUtils.getTimeZoneOffsetSeconds(TimeZone.getDefault())));
            String displayName = TimeZone.getDefault().getDisplayName();
            values.put("tz_name", displayName);
            database.update("PILL_HISTORY", values, "guid = ?", new String[]{guid});
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Inserts a log entry into LOG_ENTRY through insertRecord and then tells AlarmManagerHelper
     * that the state changed. Any exception is swallowed, and if the insert throws, stateUpdated
     * is not called.
     */
    public static void insertLogEntry(Context context, LogEntryModel log) {
        try {
            // The RunTimeData flag is set before the insert, so it is already true even when the
            // insert then fails.
            RunTimeData.getInstance().setLogEntryAdded(true);
            database.insertRecord(context, "LOG_ENTRY", log, null);
            AlarmManagerHelper.getInstance(context).stateUpdated(context);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * For PostponePill the row is marked active with a new final postponed time computed from the
     * drug and postponeTime. Any other operation, null included, only clears the active flag and
     * leaves the stored final postponed time as it was. The row is matched by guid, and failures
     * are swallowed.
     */
    public static void updateHistoryPreference(long postponeTime, Drug drug, String guid, String operation) {
        try {
            ContentValues values = new ContentValues();
            if (operation == null || !operation.equalsIgnoreCase("PostponePill")) {
                values.put("isPostponedEventActive", (Boolean) false);
            } else {
                values.put("isPostponedEventActive", (Boolean) true);
                long gmtSeconds = drug._getPostponeTime(postponeTime).getGmtSeconds();
                String seconds = Long.toString(gmtSeconds);
                String finalPostponeDate = AppUtils.unixSecondsToIso(seconds);
                values.put("finalPostponedDateTime", finalPostponeDate);
            }
            database.update("HISTORY_PREFERENCE", values, "guid = ?", new String[]{guid});
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void addUsersFromCursor(ArrayList users, Cursor cursor) {
        // Appends one User per row to users, starting from the cursor's first row whatever its
        // current position; every null column becomes "". A null or empty cursor adds nothing, and
        // an absent column throws IllegalArgumentException to the caller.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                User user = new User();
                // USERID
                String userIdValue = cursor.getString(cursor.getColumnIndexOrThrow("USERID"));
                ArrayList<String> pendingNotes = AppUtils.pendingNotes;
                if (userIdValue == null) userIdValue = "";
                user.setUserId(userIdValue);

                // USERTYPE
                String userTypeValue = cursor.getString(cursor.getColumnIndexOrThrow("USERTYPE"));
                if (userTypeValue == null) userTypeValue = "";
                user.setUserType(userTypeValue);

                // RELATIONDESC
                String relationDescValue = cursor.getString(cursor.getColumnIndexOrThrow("RELATIONDESC"));
                if (relationDescValue == null) relationDescValue = "";
                user.setRelationDesc(relationDescValue);

                // RELID
                String relIdValue = cursor.getString(cursor.getColumnIndexOrThrow("RELID"));
                if (relIdValue == null) relIdValue = "";
                user.setRelId(relIdValue);

                // ENABLED
                String enabledValue = cursor.getString(cursor.getColumnIndexOrThrow("ENABLED"));
                if (enabledValue == null) enabledValue = "";
                user.setEnabled(enabledValue);

                // NICKNAME
                String nickNameValue = cursor.getString(cursor.getColumnIndexOrThrow("NICKNAME"));
                if (nickNameValue == null) nickNameValue = "";
                user.setNickName(nickNameValue);

                // DISPLAYNAME
                String displayNameValue = cursor.getString(cursor.getColumnIndexOrThrow("DISPLAYNAME"));
                if (displayNameValue == null) displayNameValue = "";
                user.setDisplayName(displayNameValue);

                // FIRSTNAME
                String firstNameValue = cursor.getString(cursor.getColumnIndexOrThrow("FIRSTNAME"));
                if (firstNameValue == null) firstNameValue = "";
                user.setFirstName(firstNameValue);

                // LASTNAME
                String lastNameValue = cursor.getString(cursor.getColumnIndexOrThrow("LASTNAME"));
                if (lastNameValue == null) lastNameValue = "";
                user.setLastName(lastNameValue);

                // MIDDLENAME
                String middleNameValue = cursor.getString(cursor.getColumnIndexOrThrow("MIDDLENAME"));
                if (middleNameValue == null) middleNameValue = "";
                user.setMiddleName(middleNameValue);

                // LASTSYNCTOKEN
                String lastSyncTokenValue = cursor.getString(cursor.getColumnIndexOrThrow("LASTSYNCTOKEN"));
                if (lastSyncTokenValue == null) lastSyncTokenValue = "";
                user.setLastSyncToken(lastSyncTokenValue);

                // MRN
                String mrnValue = cursor.getString(cursor.getColumnIndexOrThrow("MRN"));
                if (mrnValue == null) mrnValue = "";
                user.setMrn(mrnValue);

                users.add(user);
            } while (cursor.moveToNext());
        }
    }

    /**
     * Stores the epoch-seconds value converted with AppUtils.unixSecondsToIso as the pill's
     * MISSEDDOSESLASTCHECKED, opening and closing the database around the update; a SQLException
     * is swallowed.
     */
    public static void updateMissedDosesLastChecked(String pillId, String newMissedDoseEpochSeconds) {
        ContentValues values = new ContentValues();
        AppUtils.unixSecondsToIso(newMissedDoseEpochSeconds);
        String isoString = AppUtils.unixSecondsToIso(newMissedDoseEpochSeconds);
        values.put("MISSEDDOSESLASTCHECKED", isoString);
        try {
            openDatabase();
            database.update("PILLPREFERENCE", values, "PILLID=?", new String[]{pillId});
        } catch (SQLException e) {
            e.getMessage();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Open failures are swallowed, so callers go on to query and meet any problem at that point
     * instead.
     */
    public static void openDatabase() {
        try {
            database.open();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * usePastReminderList chooses the lookup: the distinct id list of all past reminders, or a query
     * for this pill alone. Only a pill with no past reminders gets its checkpoint moved.
     */
    public static void updateMissedDoseState(Context context, Drug drug, boolean usePastReminderList) {
        // The two lookups answer the same question; the list form costs one query over all pills,
        // the other one query for this pill.
        boolean hasPastReminder;
        if (usePastReminderList) {
            String guid = drug.getGuid();
            hasPastReminder = getPastReminderPillIds().contains(guid);
        } else {
            hasPastReminder = hasPastReminders(drug.getGuid());
        }

        if (!hasPastReminder) {
            PillDataAccess.initialize(context);
            String guid2 = drug.getGuid();
            PillDataAccess.database.getClass();
            DrugActions.dataManager.getClass();
            // The checkpoint becomes the later of the last history schedule date and the overdue
            // date. For example a last history date of 1700000000 and an overdue date of
            // 1700003600 store 1700003600; with no history at all the overdue date is used alone.
            String lastSchedule = getLastScheduleDate(guid2);
            if (lastSchedule != null) {
                lastSchedule = AppUtils.toUnixSecondsString(lastSchedule);
            }
            if (drug.getOverdueDate() != null && (lastSchedule == null || drug.getOverdueDate().getGmtSeconds() > Long.valueOf(lastSchedule).longValue())) {
                lastSchedule = String.valueOf(drug.getOverdueDate().getGmtSeconds());
            }
            // A blank result, meaning no history and no overdue date, leaves the stored checkpoint
            // untouched.
            if (!AppUtils.isBlank(lastSchedule)) {
                updateMissedDosesLastChecked(drug.getGuid(), lastSchedule);
            }
        }
    }

    /**
     * Decides whether the pill in the cursor's current row falls on day, from its
     * scheduledFrequency (D, W or M in any case), its DAYPERIOD and its START time. The answer is
     * false whenever START yields no time. Days are compared on the start's local day, so time
     * zone changes shift which calendar day the start counts as.
     */
    public static boolean isDrugScheduledOnDay(Cursor cursor, ZaldezaDay day) {
        String string = null;
        if (cursor.getColumnIndexOrThrow("scheduledFrequency") != -1) {
            string = cursor.getString(cursor.getColumnIndexOrThrow("scheduledFrequency"));
        }
        int i = -1;
        if (cursor.getColumnIndexOrThrow("DAYPERIOD") != -1) {
            i = AppUtils.parseIntSafe(cursor.getString(cursor.getColumnIndexOrThrow("DAYPERIOD")));
        }
        ZaldezaTime start = null;
        if (cursor.getColumnIndexOrThrow("START") != -1) {
            String time = AppUtils.toUnixSecondsString(cursor.getString(cursor.getColumnIndexOrThrow("START")));
            start = AppUtils.parseZaldezaTime(time);
        }

        // Without a frequency DAYPERIOD alone decides: 7 matches every day, 0 or less matches
        // none, 30 is handled as monthly below, and any other period matches days whose distance
        // from the start's local day is a multiple of it. For example a period of 3 starting on
        // the 1st matches the 4th, the 7th and so on.
        if (string == null || start == null) {
            if (start == null) return false;
            if (i == 7) return true;
            if (i <= 0) return false;
            if (i != 30) {
                long diff = day.daysAfter(start.getLocalDay());
                return diff % i == 0;
            }

            // a 30 day period is treated as monthly, on the start's day of the month
            Calendar calSched = Calendar.getInstance();
            // calSched is the end of the given day, 23:59:59, in the default time zone, and a day
            // only matches if that moment is after the start. day.getMonth() is passed straight to
            // Calendar.set, so it is zero-based and 1 means February.
            calSched.set(day.getYear(), day.getMonth(), day.getDay(), 23, 59, 59);
            if (start.getLocalDay().getDay() <= 28 && day.getDay() == start.getLocalDay().getDay()) {
                return calSched.getTime().getTime() / 1000 > start.getGmtSeconds();
            }
            // A start on the 29th or 30th falls on the last day of February, 28 or 29 as
            // getActualMaximum reports, and on the same day number in every other month.
            if (start.getLocalDay().getDay() == 29 || start.getLocalDay().getDay() == 30) {
                if (day.getMonth() == 1) {
                    return day.getDay() == calSched.getActualMaximum(Calendar.DAY_OF_MONTH) && calSched.getTime().getTime() / 1000 > start.getGmtSeconds();
                } else {
                    return day.getDay() == start.getLocalDay().getDay() && calSched.getTime().getTime() / 1000 > start.getGmtSeconds();
                }
            } else if (start.getLocalDay().getDay() == 31) {
                // A start on the 31st matches the last day of any month other than the start's own
                // month, or the start day itself. For example a start on January 31 matches
                // February 28 or 29, March 31 and April 30.
                return day.getDay() == calSched.getActualMaximum(Calendar.DAY_OF_MONTH) && day.getMonth() != start.getLocalDay().getMonth() || day.equals(start.getLocalDay());
            } else if (start.getLocalDay().getDay() > 28) {
                long diff = day.daysAfter(start.getLocalDay());
                return diff % i == 0;
            } else {
                return false;
            }
        } else {
            // Daily frequency matches days a multiple of DAYPERIOD after the start's local day, so
            // a period of 1 matches every day and 2 every other day.
            if ("D".equalsIgnoreCase(string)) {
                long diff = day.daysAfter(start.getLocalDay());
                return diff % i == 0;
            }
            // Weekly frequency follows the same multiple-of-period rule, except that a period of 7
            // matches every day.
            if ("W".equalsIgnoreCase(string)) {
                if (i == 7) return true;
                long diff = day.daysAfter(start.getLocalDay());
                return diff % i == 0;
            } else if ("M".equalsIgnoreCase(string)) {
                // Monthly frequency uses the same day-of-month rules as the period-30 case above,
                // except that a start on the 31st matches only the last day of each month whose
                // end is after the start.
                Calendar calSched = Calendar.getInstance();
                calSched.set(day.getYear(), day.getMonth(), day.getDay(), 23, 59, 59);
                if (start.getLocalDay().getDay() <= 28 && day.getDay() == start.getLocalDay().getDay()) {
                    return calSched.getTime().getTime() / 1000 > start.getGmtSeconds();
                }
                if (start.getLocalDay().getDay() == 29 || start.getLocalDay().getDay() == 30) {
                    if (day.getMonth() == 1) {
                        return day.getDay() == calSched.getActualMaximum(Calendar.DAY_OF_MONTH) && calSched.getTime().getTime() / 1000 > start.getGmtSeconds();
                    } else {
                        return day.getDay() == start.getLocalDay().getDay() && calSched.getTime().getTime() / 1000 > start.getGmtSeconds();
                    }
                } else if (start.getLocalDay().getDay() == 31) {
                    return day.getDay() == calSched.getActualMaximum(Calendar.DAY_OF_MONTH) && calSched.getTime().getTime() / 1000 > start.getGmtSeconds();
                } else if (start.getLocalDay().getDay() > 28) {
                    long diff = day.daysAfter(start.getLocalDay());
                    return diff % i == 0;
                } else {
                    return false;
                }
            } else {
                // Any other frequency text never matches.
                return false;
            }
        }
    }

    /**
     * gmtSeconds is epoch seconds, stored as ISO text in NOTIFYAFTER.
     */
    public static void updateNotifyAfter(String pillId, long gmtSeconds) {
        ContentValues values = new ContentValues();
        String unixSecondsString = AppUtils.unixSecondsToIso(String.valueOf(gmtSeconds));
        values.put("NOTIFYAFTER", unixSecondsString);
        // No open or close happens around this update, and a SQLException is swallowed.
        try {
            database.update("PILL", values, "PILLID=?", new String[]{pillId});
        } catch (SQLException e) {
            e.getMessage();
        }
    }

    /**
     * Deletes every row of the named table without error handling, so failures reach the caller;
     * the name is passed to the delete call as given and must name an existing table.
     */
    public static void clearTable(String table) {
        database.delete(table, null, null);
    }

    /**
     * The first argument is handed to drug.setPostponeSeconds and drug._getPostponeTime, and the
     * PILL row is matched on drug.getGuid(), not on that argument. NOTIFYAFTER then holds the
     * postpone time as converted date text; failures are swallowed after the drug has already been
     * changed.
     */
    public static void updatePostponeTime(long pillID, Drug drug) {
        drug.setPostponeSeconds(pillID);
        ContentValues values = new ContentValues();
        long gmtSeconds = drug._getPostponeTime(pillID).getGmtSeconds();
        String seconds = Long.toString(gmtSeconds);
        String iso = AppUtils.unixSecondsToIso(seconds);
        values.put("NOTIFYAFTER", iso);
        try {
            database.update("PILL", values, "PILLID=?", new String[]{drug.getGuid()});
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Removes every row of the table for the user, without error handling. String.valueOf turns a
     * null userId into the text "null", so the delete then matches only rows whose USERID is that
     * text.
     */
    public static void deleteRowsByUserId(String table, String userId) {
        database.delete(table, "USERID=?", new String[] {String.valueOf(userId)});
    }

    /**
     * Writes "0" to the PendingPassedReminders preference when no past reminders remain; when some
     * remain the preference is left as it is rather than set. countPastReminders opens and closes
     * the database for the check.
     */
    public static void updatePendingReminderFlag(Context context) {
        if (countPastReminders() == 0) {
            PrefsHelper prefsHelper = PrefsHelper.getInstance(context);
            prefsHelper.putString("PendingPassedReminders", "0", false);
        }
    }

    /**
     * Calls release and then close on the shared handle; errors from either are swallowed, and a
     * failing release skips the close.
     */
    public static void closeDatabase() {
        try {
            database.release();
            database.close();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Stores profileImage in the USER row's PROFILEIMAGE column, matched by user id; failures are
     * swallowed.
     */
    public static void updateProfileImage(String userId, String profileImage) {
        ContentValues values = new ContentValues();
        values.put("PROFILEIMAGE", profileImage);
        try {
            database.update("USER", values, "USERID = ?", new String[]{userId});
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Turns the drug's four-digit HHMM pill time into that wall-clock time on focusedDay and
     * returns its GMT epoch seconds as a string. For example "1930" gives hour 19 and minute 30,
     * so the result is focusedDay at 19:30 local time, in epoch seconds.
     */
    public static String getScheduleTimeHeader(ScheduleMainDrug scheduleDrug, ZaldezaDay focusedDay) {
        String pillTimeStr = scheduleDrug.getPillTime();
        int hour = AppUtils.parseIntSafe(pillTimeStr) / 100;
        int minute = AppUtils.parseIntSafe(pillTimeStr) % 100;
        HourMinute localHourMinute = new HourMinute(hour, minute);
        ZaldezaTime time = focusedDay.atLocalTime(localHourMinute);
        // The Kotlin intrinsic check throws at once if atLocalTime returned null, instead of
        // failing on the next call.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time, "scheduleTimeHeaderFocusD\u2026urMinute(hours, minutes))");
        int hourOfDay = time.getLocalHourMinute().getHour();
        time.getLocalHourMinute().getMinute();
        if (hourOfDay == 0) {
            AppUtils.getAmLabel();
        } else if (hourOfDay > 0 && hourOfDay < 12) {
            AppUtils.getAmLabel();
        } else if (hourOfDay > 12 && hourOfDay <= 23) {
            AppUtils.getPmLabel();
        } else if (hourOfDay == 12) {
            AppUtils.getPmLabel();
        }
        // The result is the epoch-seconds string only; the hour is used for nothing else.
        String unixSeconds = Long.toString(time.getGmtSeconds());
        return unixSeconds;
    }

    /**
     * Deletes all of the pill's 'EMPTY' history rows, opening and closing the database around it.
     * Only PILL_HISTORY is touched, and a SQLException is swallowed.
     */
    public static void deleteEmptyEvents(String pillId) {
        try {
            openDatabase();
            // SQLite accepts == as equality, so this matches OPERATION exactly 'EMPTY' with the
            // default case-sensitive comparison.
            database.delete("PILL_HISTORY", "PILLID=? AND OPERATION == 'EMPTY'", new String[]{pillId});
        } catch (SQLException e) {
            e.toString();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Deletes the pill's history rows at exactly this schedule time and the preference row of one
     * of them. Neither delete is guarded by a catch, so their failures reach the caller.
     */
    public static void deleteHistoryAt(ZaldezaTime scheduleDateTime, String pillId) {
        Cursor cursor = null;
        // GUIDs are read before the delete because the history rows are gone afterwards; when
        // several rows share the time, the loop keeps only the GUID of the last row read, and only
        // that one's preference row is removed.
        cursor = database.rawQuery("select GUID from PILL_HISTORY where PILLID =? AND SCHEDULEDATE =?", new String[]{pillId, AppUtils.unixSecondsToIso(String.valueOf(scheduleDateTime.getGmtSeconds()))});
        String guid = "";
        try {
            while (cursor.moveToNext()) {
                guid = cursor.getString(cursor.getColumnIndexOrThrow("GUID"));
            }
        } catch (SQLException e) {
            e.getMessage();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        database.delete("PILL_HISTORY", "PILLID=? AND SCHEDULEDATE=?", new String[]{pillId, AppUtils.unixSecondsToIso(String.valueOf(scheduleDateTime.getGmtSeconds()))});
        if (!AppUtils.isBlank(guid)) {
            database.delete("HISTORY_PREFERENCE", "GUID=?", new String[]{guid});
        }
    }

    /**
     * Returns enabled users who own at least one visible, undropped, unarchived managed pill in a
     * given notification state, sorted by AppUtils.sortUsers when there is more than one. The
     * result is null, not an empty list, when nothing matches or on any exception, so callers must
     * check for null.
     */
    public static ArrayList getManagedUsers(boolean isRemindersManage) {
        Cursor cursor = null;
        ArrayList<User> users = null;
        try {
            if (isRemindersManage) {
                // With isRemindersManage set, a pill qualifies when it has never been notified but
                // needs to be: lastManagedIdNotified NULL with lastManagedIdNeedingNotify present,
                // or lastManagedIdNotified '' with lastManagedIdNeedingNotify non-empty.
                cursor = database.query("Select distinct P.USERID,U.FIRSTNAME, U.USERTYPE, U.NICKNAME from Pill P, PILLPREFERENCE PP, USER U  where P.PILLID=PP.PILLID AND P.USERID = U.USERID AND U.ENABLED='Y' AND (( PP.lastManagedIdNotified is null AND PP.lastManagedIdNeedingNotify not null) OR (PP.lastManagedIdNotified ='' AND PP.lastManagedIdNeedingNotify !='')) AND PP.dosageType='managed' AND PP.invisible != '1' AND PP.managedDropped != '1' AND PP.ARCHIVED = '0' ORDER BY U.USERTYPE, U.FIRSTNAME");
            } else {
                // Otherwise a pill qualifies when both ids are non-empty and differ. In both
                // queries invisible and managedDropped must be present and not '1' and ARCHIVED
                // exactly '0', since comparisons with NULL are not true.
                cursor = database.query("Select distinct P.USERID,U.FIRSTNAME, U.USERTYPE, U.NICKNAME from Pill P, PILLPREFERENCE PP , USER U  where P.PILLID=PP.PILLID AND P.USERID = U.USERID AND U.ENABLED='Y' AND (PP.lastManagedIdNotified !='' AND PP.lastManagedIdNeedingNotify !='' AND PP.lastManagedIdNotified !=PP.lastManagedIdNeedingNotify) AND PP.dosageType='managed' AND PP.invisible != '1' AND PP.managedDropped != '1' AND PP.ARCHIVED = '0' ORDER BY USERTYPE, FIRSTNAME");
            }
            if (cursor != null && cursor.moveToFirst()) {
                users = new ArrayList<>();
                do {
                    final User user = new User();
                    user.setUserType(cursor.getString(cursor.getColumnIndexOrThrow("USERTYPE")));
                    user.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("FIRSTNAME")));
                    user.setUserId(cursor.getString(cursor.getColumnIndexOrThrow("USERID")));
                    user.setNickName(cursor.getString(cursor.getColumnIndexOrThrow("NICKNAME")));
                    users.add(user);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.getMessage();
            String regex = AppConfig.osRelease;
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
        if (users != null && users.size() > 1) {
            AppUtils.sortUsers(users);
        }
        return users;
    }

    /**
     * Lists each distinct USERID in USER as Strings in a raw ArrayList; the list is empty, never
     * null, when there are none or on any exception.
     */
    public static ArrayList getAllUserIds() {
        Cursor cursor = null;
        ArrayList arrayList = new ArrayList();
        try {
            try {
                cursor = database.rawQuery("SELECT DISTINCT USERID from USER;", null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        arrayList.add(cursor.getString(cursor.getColumnIndexOrThrow("USERID")));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.getMessage();
            }

            return arrayList;
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
    }

    /**
     * Builds the column values for one insert into the named table; table names match in any
     * letter case. An unknown table gives empty values. userId supplies USERID only when a
     * single PillList goes into PILL.
     */
    public static ContentValues buildContentValues(Context context, String table, Object data, String userId) {
        // Each table branch builds its own ContentValues and returns it; the values created here
        // are only returned for PILL and for unknown tables.
        ContentValues contentValues = new ContentValues();
        if ("PILL".equalsIgnoreCase(table)) {
            // A UserList for PILL is written per pill into one ContentValues, with USERID from the
            // UserList; time fields go through AppUtils.unixSecondsToIso while NEXT and
            // NOTIFYAFTER are kept as given.
            if (data instanceof UserList) {
                UserList userList = (UserList) data;
                contentValues = new ContentValues();
                // An empty pill array gives empty values without touching any pill.
                if (userList == null || userList.getPillList().length <= 0) {
                    return contentValues;
                }
                for (PillList pillList : userList.getPillList()) {
                    // A failure part way through a pill is swallowed, and the values put before it
                    // remain.
                    try {
                        contentValues.put("PILLID", pillList.getPillId());
                        userList.getUserId();
                        contentValues.put("USERID", userList.getUserId());
                        contentValues.put("PILLNAME", pillList.getName());
                        contentValues.put("CREATED", pillList.getCreated());
                        contentValues.put("DAYPERIOD", pillList.getDayperiod());
                        contentValues.put("DOSE", pillList.getDose());
                        contentValues.put("NUMPILLS", pillList.getNumpills());
                        contentValues.put("INSTRUCTION", pillList.getInstructions());
                        contentValues.put("HASUNDO", pillList.getHasUndo());
                        String unixSecondsString = AppUtils.unixSecondsToIso(pillList.getLastTaken());
                        contentValues.put("LAST_TAKEN", unixSecondsString);
                        String unixSecondsString2 = AppUtils.unixSecondsToIso(pillList.getEff_last_taken());
                        contentValues.put("EFFLASTTAKEN", unixSecondsString2);
                        contentValues.put("NEXT", pillList.getNext());
                        String unixSecondsString3 = AppUtils.unixSecondsToIso(pillList.getStart());
                        contentValues.put("START", unixSecondsString3);
                        String unixSecondsString4 = AppUtils.unixSecondsToIso(pillList.getEnd());
                        contentValues.put("END", unixSecondsString4);
                        String unixSecondsString5 = AppUtils.unixSecondsToIso(pillList.getTakePillAfter());
                        contentValues.put("TAKEPILLAFTER", unixSecondsString5);
                        String unixSecondsString6 = AppUtils.unixSecondsToIso(pillList.getSkipPillAfter());
                        contentValues.put("SKIPPILLAFTER", unixSecondsString6);
                        String unixSecondsString7 = AppUtils.unixSecondsToIso(pillList.getMaxPostponeTime());
                        contentValues.put("MAXPOSTPONETIME", unixSecondsString7);
                        contentValues.put("SERVEREDITTIME", pillList.getServerEditTime());
                        contentValues.put("SERVEREDITGUID", pillList.getServerEditGuid());
                        contentValues.put("NOTIFYAFTER", pillList.getNotify_after());
                        contentValues.put("SCHEDULE_GUID", pillList.getScheduleGuid());
                    } catch (Exception e) {
                    }
                }
            } else {
                // Any data other than a UserList is cast to PillList, so a wrong type throws
                // ClassCastException to the caller; a null PillList gives empty values.
                PillList pillData = (PillList) data;
                ContentValues contentValues2 = new ContentValues();
                if (pillData != null) {
                    try {
                        contentValues2.put("PILLID", pillData.getPillId());
                        contentValues2.put("USERID", userId);
                        contentValues2.put("PILLNAME", pillData.getName());
                        contentValues2.put("CREATED", pillData.getCreated());
                        contentValues2.put("DAYPERIOD", pillData.getDayperiod());
                        contentValues2.put("DOSE", pillData.getDose());
                        contentValues2.put("NUMPILLS", pillData.getNumpills());
                        contentValues2.put("INSTRUCTION", pillData.getInstructions());
                        contentValues2.put("HASUNDO", pillData.getHasUndo());
                        String unixSecondsString8 = AppUtils.unixSecondsToIso(pillData.getLastTaken());
                        contentValues2.put("LAST_TAKEN", unixSecondsString8);
                        String unixSecondsString9 = AppUtils.unixSecondsToIso(pillData.getEff_last_taken());
                        contentValues2.put("EFFLASTTAKEN", unixSecondsString9);
                        contentValues2.put("NEXT", pillData.getNext());
                        String unixSecondsString10 = AppUtils.unixSecondsToIso(pillData.getStart());
                        contentValues2.put("START", unixSecondsString10);
                        String unixSecondsString11 = AppUtils.unixSecondsToIso(pillData.getEnd());
                        contentValues2.put("END", unixSecondsString11);
                        String unixSecondsString12 = AppUtils.unixSecondsToIso(pillData.getTakePillAfter());
                        contentValues2.put("TAKEPILLAFTER", unixSecondsString12);
                        String unixSecondsString13 = AppUtils.unixSecondsToIso(pillData.getSkipPillAfter());
                        contentValues2.put("SKIPPILLAFTER", unixSecondsString13);
                        String unixSecondsString14 = AppUtils.unixSecondsToIso(pillData.getMaxPostponeTime());
                        contentValues2.put("MAXPOSTPONETIME", unixSecondsString14);
                        contentValues2.put("SERVEREDITTIME", pillData.getServerEditTime());
                        contentValues2.put("SERVEREDITGUID", pillData.getServerEditGuid());
                        // INTERVAL and the three time zone offset columns appear only in this
                        // single-pill form.
                        contentValues2.put("INTERVAL", pillData.getInterval());
                        contentValues2.put("NOTIFYAFTER", pillData.getNotify_after());
                        contentValues2.put("LAST_TAKEN_TZSECS", pillData.getLastTZsecs());
                        contentValues2.put("NOTIFYAFTER_TZSECS", pillData.getNotify_afterTZsecs());
                        contentValues2.put("EFFLASTTAKEN_TZSECS", pillData.getEff_last_takenTZsecs());
                        contentValues2.put("SCHEDULE_GUID", pillData.getScheduleGuid());
                    } catch (Exception x) {
                    }
                }
                contentValues = contentValues2;
            }
        } else {
            // USERPREFERENCE maps a UserList and its preferences; a null preferences object throws
            // inside the try, leaving only the columns put before it.
            if ("USERPREFERENCE".equalsIgnoreCase(table)) {
                UserList userPreferences = (UserList) data;
                ContentValues contentValues3 = new ContentValues();
                if (userPreferences != null) {
                    try {
                        contentValues3.put("USERID", userPreferences.getUserId());
                        contentValues3.put("BEDTIMEEND", userPreferences.getBedTimeEnd());
                        contentValues3.put("BEDTIMESTART", userPreferences.getBedTimeStart());
                        contentValues3.put("CREATED", userPreferences.getCreated());
                        contentValues3.put("ARCHIEVEDDRUGDISPLAYED", userPreferences.getPreferences().getArchivedDrugsDisplayed());
                        contentValues3.put("CUSTOMDRUGDOSAGENAMECOUNT", userPreferences.getPreferences().getCustomDrugDosageNamesCount());
                        contentValues3.put("DOSEHISTORYDAYS", userPreferences.getPreferences().getDoseHistoryDays());
                        contentValues3.put("DRUGSORTORDER", userPreferences.getPreferences().getDrugSortOrder());
                        contentValues3.put("DSTOFFSETSECS", userPreferences.getPreferences().getDstOffset_secs());
                        contentValues3.put("EARLYDOSEWARNING", userPreferences.getPreferences().getEarlyDoseWarning());
                        contentValues3.put("LATEDOSEPERIODSECS", userPreferences.getPreferences().getLateDosePeriodSecs());
                        contentValues3.put("PERSONNAMESCOUNT", userPreferences.getPreferences().getPersonNamesCount());
                        contentValues3.put("POSTPONESDISPLAYED", userPreferences.getPreferences().getPostponesDisplayed());
                        contentValues3.put("PRIVACYMODE", userPreferences.getPreferences().getPrivacyMode());
                        contentValues3.put("QUICKVIEWOPTINED", userPreferences.getPreferences().getQuickviewOptIned());
                        // The reminder sound name is mapped through AppUtils.getReminderSoundName
                        // with the context rather than stored as sent.
                        contentValues3.put("REMINDERSOUNDFILENAME", AppUtils.getReminderSoundName(context, userPreferences.getPreferences().getReminderSoundFilename()));
                        contentValues3.put("ANDROIDREMINDERSOUNDFILENAME", userPreferences.getPreferences().getAndroidReminderSoundFilename());
                        String secondaryValue = userPreferences.getPreferences().getSecondaryReminderPeriodSecs();
                        long secondaryValueAsInt;
                        // only the supported reminder periods are kept, anything else becomes 600 seconds
                        try {
                            int periodSecs = AppUtils.parseIntSafe(secondaryValue);
                            if (periodSecs == -1 || periodSecs == 300 || periodSecs == 600 || periodSecs == 900 || periodSecs == 1800) {
                                secondaryValueAsInt = AppUtils.parseIntSafe(secondaryValue);
                            } else {
                                secondaryValueAsInt = 600L;
                            }
                        } catch (Exception e2) {
                            e2.getMessage();
                            secondaryValueAsInt = 600L;
                        }
                        // For example "120" is stored as "600", while "-1" and "1800" are kept as
                        // they were.
                        contentValues3.put("SECONDARYREMINDERPERIODSECS", String.valueOf(secondaryValueAsInt));
                        contentValues3.put("TZNAME", userPreferences.getPreferences().getTz_name());
                        contentValues3.put("TZSECS", userPreferences.getPreferences().getTz_secs());
                        contentValues3.put("SUBSCRIPTIONTYPE", userPreferences.getSubscriptionType());
                        contentValues3.put("MUTEASNEEDEDALERTON", userPreferences.getPreferences().getMuteAsNeededAlertOn());
                        contentValues3.put("MUTEASNEEDEDALERTSTART", userPreferences.getPreferences().getMuteAsNeededAlertStart());
                        contentValues3.put("MUTEASNEEDEDALERTEND", userPreferences.getPreferences().getMuteAsNeededAlertEnd());
                    } catch (Exception xx) {
                    }
                }
                return contentValues3;
            }
            // PILLPREFERENCE always gets PILLID when data is non-null, even when the pill has no
            // preferences object.
            if ("PILLPREFERENCE".equalsIgnoreCase(table)) {
                PillList pillList2 = (PillList) data;
                ContentValues contentValues4 = new ContentValues();
                if (pillList2 != null) {
                    contentValues4.put("PILLID", pillList2.getPillId());
                    if (pillList2.getPreferences() != null) {
                        PillPreferences preferences = pillList2.getPreferences();
                        try {
                            contentValues4.put("ARCHIVED", preferences.getArchived());
                            contentValues4.put("CUSTOMDESCRIPTION", preferences.getCustomDescription());
                            contentValues4.put("CUSTOMDOSAGEID", preferences.getCustomDosageID());
                            contentValues4.put("DOCTORCOUNT", preferences.getDoctorCount());
                            contentValues4.put("IMAGEGUID", preferences.getImageGUID());
                            contentValues4.put("INVISIBLE", preferences.getInvisible());
                            contentValues4.put("LOGMISSEDDOSES", preferences.getLogMissedDoses());
                            // MISSEDDOSESLASTCHECKED arrives as epoch seconds and is stored
                            // converted, the form getMissedDosesLastChecked returns and
                            // buildPillPreferencesJson converts back.
                            String unixSecondsString15 = AppUtils.unixSecondsToIso(preferences.getMissedDosesLastChecked());
                            contentValues4.put("MISSEDDOSESLASTCHECKED", unixSecondsString15);
                            contentValues4.put("NOPUSH", preferences.getNoPush());
                            contentValues4.put("NOTES", preferences.getNotes());
                            contentValues4.put("PERSONID", preferences.getPersonId());
                            contentValues4.put("PHARMACYCOUNT", preferences.getPharmacyCount());
                            contentValues4.put("PRESCRIPTIONNUM", preferences.getPrescriptionNum());
                            contentValues4.put("REFILLALERTDOSES", preferences.getRefillAlertDoses());
                            contentValues4.put("REFILLSREMAINING", preferences.getRefillsRemaining());
                            contentValues4.put("REMAININGQUANTITY", preferences.getRefillQuantity());
                            contentValues4.put("SECONDARYREMINDERS", preferences.getSecondaryReminders());
                            contentValues4.put("WEEKDAYS", preferences.getWeekdays());
                            contentValues4.put("lastManagedIdNotified", preferences.getLastManagedIdNotified());
                            contentValues4.put("lastManagedIdNeedingNotify", preferences.getLastManagedIdNeedingNotify());
                            contentValues4.put("dosageType", preferences.getDosageType());
                            contentValues4.put("maxNumDailyDoses", preferences.getMaxNumDailyDoses());
                            contentValues4.put("databaseNDC", preferences.getDatabaseNDC());
                            contentValues4.put("managedDropped", preferences.getManagedDropped());
                            contentValues4.put("managedMedicationId", preferences.getManagedMedicationId());
                            contentValues4.put("managedDescription", preferences.getManagedDescription());
                            contentValues4.put("databaseMedFormType", preferences.getDatabaseMedFormType());
                            contentValues4.put("DELETED", preferences.getDeleted());
                            contentValues4.put("limitType", preferences.getLimitType());
                            contentValues4.put("MISSEDDOSESLASTCHECKED_TZSECS", preferences.getMissedDosesLastCheckedTZsecs());
                            contentValues4.put("SCHEDULEDATECHANGED_TZSECS", preferences.getScheduleDateChnagedTZsecs());
                            contentValues4.put("defaultImageChoice", preferences.getDefaultImageChoice());
                            contentValues4.put("defaultServiceImageID", preferences.getDefaultServiceImageID());
                            String needFDBUpdate = preferences.getNeedFDBUpdate();
                            contentValues4.put("needFDBUpdate", needFDBUpdate);
                            String scheduleFrequency = preferences.getScheduleFrequency();
                            contentValues4.put("scheduledFrequency", scheduleFrequency);
                            String code = preferences.getFdbCode();
                            contentValues4.put("fdbCode", code);
                            String provider = preferences.getProviderName();
                            contentValues4.put("providerName", provider);
                            String refillTot = preferences.getRefillsTotal();
                            contentValues4.put("refillsTotal", refillTot);
                            String earliestFillDate = preferences.getEarliestFillDate();
                            contentValues4.put("earliestFillDate", earliestFillDate);
                            String lastRefillDate = preferences.getLastRefillDate();
                            contentValues4.put("lastRefillDate", lastRefillDate);
                            // A blank schedule choice is derived, and the pill id is added to
                            // RunTimeData's pill id list: a pill with schedule times becomes
                            // scheduled; without times, a maxNumDailyDoses other than null, "-1"
                            // or "0" makes it takeAsNeeded, and anything else undefined. For
                            // example no times and a limit of "4" gives takeAsNeeded.
                            if (AppUtils.isBlank(preferences.getScheduleChoice())) {
                                RunTimeData.getInstance().getPillIdList().add(pillList2.getPillId());
                                if (pillList2.getSchedule() == null || pillList2.getSchedule().length <= 0) {
                                    String maxNumDailyDoses = preferences.getMaxNumDailyDoses();
                                    if (maxNumDailyDoses != null && !"-1".equalsIgnoreCase(preferences.getMaxNumDailyDoses()) && !"0".equalsIgnoreCase(preferences.getMaxNumDailyDoses())) {
                                        contentValues4.put("scheduleChoice", "takeAsNeeded");
                                    } else {
                                        contentValues4.put("scheduleChoice", "undefined");
                                    }
                                } else {
                                    contentValues4.put("scheduleChoice", "scheduled");
                                }
                            } else {
                                String scheduleChoice = preferences.getScheduleChoice();
                                boolean validScheduleChoice;
                                // The string switch matches exact case, so a value such as
                                // "Scheduled" counts as unknown.
                                switch (scheduleChoice) {
                                    case "undefined":
                                    case "scheduled":
                                    case "takeAsNeeded":
                                    case "asNeededWithAlert":
                                        validScheduleChoice = true;
                                        break;
                                    default:
                                        validScheduleChoice = false;
                                        break;
                                }

                                if (validScheduleChoice) {
                                    String schedChoice = preferences.getScheduleChoice();
                                    contentValues4.put("scheduleChoice", schedChoice);
                                } else {
                                    // an unknown choice is stored as undefined and the pill gets a fresh schedule GUID
                                    String schedChoice = "undefined";
                                    contentValues4.put("scheduleChoice", schedChoice);

                                    final String[] pillIdArr = {pillList2.getPillId()};
                                    final ContentValues values__ = new ContentValues();
                                    String guid = AppUtils.generateReplayId();
                                    values__.put("SCHEDULE_GUID", guid);
                                    // The new SCHEDULE_GUID is written to the PILL row
                                    // immediately, while the values are still being built, not by
                                    // the caller's later insert.
                                    try {
                                        database.update("PILL", values__, "PILLID=?", pillIdArr);
                                    } catch (SQLException e3) {
                                        e3.getMessage();
                                    }
                                }
                            }
                            String notifyAfterEpoch = preferences.getNotifyAfterUnixEpoch();
                            contentValues4.put("notifyAfterUnixEpoch", notifyAfterEpoch);
                        } catch (Exception x3) {
                        }
                    }
                }
                return contentValues4;
            }
            // PILL_SCHEDULE values hold PILLID whenever data is non-null, and a PILLTIME only when
            // the schedule array is non-empty.
            if ("PILL_SCHEDULE".equalsIgnoreCase(table)) {
                PillList sched2 = (PillList) data;
                ContentValues scheduleValues = new ContentValues();
                if (sched2 != null) {
                    scheduleValues.put("PILLID", sched2.getPillId());
                    if (sched2.getSchedule() != null && sched2.getSchedule().length > 0) {
                        for (int i = 0; i < sched2.getSchedule().length; i++) {
                            scheduleValues.put("PILLTIME", sched2.getSchedule()[i]);
                        }
                    }
                }
                return scheduleValues;
            }
            // For PILL_HISTORY only SCHEDULEDATE is converted; CREATIONDATE and EDITTIME keep
            // whatever form the event carries. A null preferences object throws inside the try,
            // leaving out the description columns and everything after them.
            if ("PILL_HISTORY".equalsIgnoreCase(table)) {
                GetHistoryEvents historyEvents = (GetHistoryEvents) data;
                ContentValues vals = new ContentValues();
                if (historyEvents != null) {
                    try {
                        vals.put("PILLID", historyEvents.getPillId());
                        vals.put("GUID", historyEvents.getGuid());
                        vals.put("OPID", historyEvents.getOpId());
                        vals.put("CREATIONDATE", historyEvents.getCreationDate());
                        vals.put("EVENTDESCRIPTION", historyEvents.getEventDescription());
                        vals.put("OPERATION", historyEvents.getOperation());
                        vals.put("OPERATIONDATA", historyEvents.getOperationData());
                        vals.put("PERSONID", historyEvents.getPersonId());
                        String schSec = AppUtils.unixSecondsToIso(historyEvents.getScheduleDate());
                        vals.put("SCHEDULEDATE", schSec);
                        vals.put("EDITTIME", historyEvents.getEditTime());
                        vals.put("DELETED", historyEvents.getDeleted());
                        vals.put("PILLNAME", historyEvents.getPillName());
                        vals.put("CUSTOMDESCRIPTION", historyEvents.getPreferences().getCustomDescription());
                        vals.put("managedDescription", historyEvents.getPreferences().getManagedDescription());
                        vals.put("CREATEUSERID", historyEvents.getCreateUserId());
                        vals.put("UPDATEUSERID", historyEvents.getUpdateUserId());
                        vals.put("tz_secs", historyEvents.getTz_secs());
                        vals.put("tz_name", historyEvents.getTz_name());
                    } catch (Exception xx) {
                    }
                }
                return vals;
            }
            if ("USER".equalsIgnoreCase(table)) {
                User user = (User) data;
                ContentValues userValues = new ContentValues();
                if (user != null) {
                    try {
                        userValues.put("USERID", user.getUserId());
                        userValues.put("USERTYPE", user.getUserType());
                        userValues.put("RELATIONDESC", user.getRelationDesc());
                        userValues.put("RELID", user.getRelId());
                        userValues.put("ENABLED", user.getEnabled());
                        userValues.put("DISPLAYNAME", user.getDisplayName());
                        userValues.put("FIRSTNAME", user.getFirstName());
                        userValues.put("LASTNAME", user.getLastName());
                        userValues.put("MIDDLENAME", user.getMiddleName());
                        userValues.put("LASTSYNCTOKEN", user.getLastSyncToken());
                        userValues.put("MRN", user.getMrn());
                        userValues.put("AGE", user.getAge());
                        // ISTEEN and ISTEENTOGGLEENABLED are stored as Boolean values.
                        Boolean isT = Boolean.valueOf(user.isTeen());
                        userValues.put("ISTEEN", isT);
                        String genCode = user.getGenderCode();
                        userValues.put("GENDER", genCode);
                        Boolean toggled = Boolean.valueOf(user.isTeenToggleEnabled());
                        userValues.put("ISTEENTOGGLEENABLED", toggled);
                    } catch (Exception xx) {
                    }
                }
                return userValues;
            }
            // LOG_ENTRY has no try block, so a failure such as a null entry object reaches the
            // caller; a null log gives empty values.
            if ("LOG_ENTRY".equalsIgnoreCase(table)) {
                LogEntryModel log = (LogEntryModel) data;
                ContentValues logValues = new ContentValues();
                if (log != null) {
                    Long dateNow = Long.valueOf(log.getDateAdded());
                    logValues.put("DATEADDED", dateNow);
                    // ENTRY holds the entry's JSON object as text, and GUID takes the log's
                    // getReplyID value.
                    String entryStr = log.getEntryJSONObject().toString();
                    logValues.put("ENTRY", entryStr);
                    String replyId = log.getReplyID();
                    logValues.put("GUID", replyId);
                    Long uploadAtt = Long.valueOf(log.getLastUploadAttempt());
                    logValues.put("LASTUPLOADATTEMPT", uploadAtt);
                    Long resp = Long.valueOf(log.getLastUploadResponse());
                    logValues.put("LASTUPLOADRESPONSE", resp);
                    Integer actionVal = Integer.valueOf(log.getAction());
                    logValues.put("ACTION", actionVal);
                }
                return logValues;
            }
            if ("USERREMINDERS".equalsIgnoreCase(table)) {
                User userReminders = (User) data;
                ContentValues reminderVals = new ContentValues();
                if (userReminders != null) {
                    try {
                        reminderVals.put("USERID", userReminders.getUserId());
                        // REMINDERS is "Y" only when the user's enabled value equals "Y" in any
                        // case; null or any other value gives "N".
                        if (userReminders.getEnabled() == null || !"Y".equalsIgnoreCase(userReminders.getEnabled())) {
                            reminderVals.put("REMINDERS", "N");
                        } else {
                            reminderVals.put("REMINDERS", "Y");
                        }
                    } catch (Exception yy) {
                    }
                }
                return reminderVals;
            }
            if ("HISTORY_PREFERENCE".equalsIgnoreCase(table)) {
                GetHistoryEvents eventObj = (GetHistoryEvents) data;
                ContentValues pcVals = new ContentValues();
                if (eventObj != null) {
                    try {
                        String guid = eventObj.getGuid();
                        pcVals.put("GUID", guid);
                        // actionDate and recordDate are put only when present, so a null value
                        // leaves them out of the values.
                        if (eventObj.getPreferences().getActionDate() != null) {
                            String actionDate = eventObj.getPreferences().getActionDate();
                            pcVals.put("actionDate", actionDate);
                        }
                        if (eventObj.getPreferences().getRecordDate() != null) {
                            String recordateName = eventObj.getPreferences().getRecordDate();
                            pcVals.put("recordDate", recordateName);
                        }
                        // scheduleDate is stored as the event gives it, while startDate and
                        // endDate below are converted.
                        String schedDate = eventObj.getScheduleDate();
                        pcVals.put("scheduleDate", schedDate);
                        String freq = eventObj.getPreferences().getScheduleFrequency();
                        pcVals.put("scheduleFrequency", freq);
                        String dayPeriod = eventObj.getPreferences().getDayperiod();
                        pcVals.put("dayPeriod", dayPeriod);
                        String weekday = eventObj.getPreferences().getWeekdays();
                        pcVals.put("weekdays", weekday);
                        String startDay = eventObj.getPreferences().getStart();
                        String sSec = AppUtils.unixSecondsToIso(startDay);
                        pcVals.put("startDate", sSec);
                        String endDay = eventObj.getPreferences().getEnd();
                        String eSec = AppUtils.unixSecondsToIso(endDay);
                        pcVals.put("endDate", eSec);
                        String schedChoice = eventObj.getPreferences().getScheduleChoice();
                        pcVals.put("scheduleChoice", schedChoice);
                        boolean postponeActive = eventObj.getPreferences().isPostponedEventActive();
                        Boolean isPost = Boolean.valueOf(postponeActive);
                        pcVals.put("isPostponedEventActive", isPost);
                        String finalPost = eventObj.getPreferences().getFinalPostponedDateTime();
                        pcVals.put("finalPostponedDateTime", finalPost);
                        String schedGuid = eventObj.getPreferences().getScheduleGuid();
                        pcVals.put("scheduleGuid", schedGuid);
                        String schedChoice2 = eventObj.getPreferences().getScheduleChoice();
                        if ("asNeededWithAlert".equalsIgnoreCase(schedChoice2)) {
                            String scheduleDate2 = eventObj.getPreferences().getScheduleDateUnixEpoch();
                            pcVals.put("scheduleDateUnixEpoch", scheduleDate2);
                            String actionDate2 = eventObj.getPreferences().getActionDateUnixEpoch();
                            pcVals.put("actionDateUnixEpoch", actionDate2);
                            String recorDateName = eventObj.getPreferences().getRecordDateUnixEpoch();
                            pcVals.put("recordDateUnixEpoch", recorDateName);
                        }
                    } catch (Exception yy2) {
                    }
                }
                return pcVals;
            }
        }
        return contentValues;
    }

    /**
     * Returns the pill's stored dosageType, possibly null, or "custom" when the pill has no
     * preference row. Query errors are not caught and reach the caller.
     */
    public static String getDosageType(String pillId) {
        Cursor cursor = null;
        cursor = database.rawQuery("SELECT PP.dosageType FROM PILLPREFERENCE PP where PP.PILLID=?", new String[]{pillId});
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("dosageType"));
            } else {
                return "custom";
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Builds a Drug whose only data is a preferences JSON holding the row's customDescription and
     * managedDescription. When either column is absent from the cursor, the Drug comes back
     * without preferences set; a null column value leaves that key out of the JSON.
     */
    public static Drug buildDrug(Cursor cursor) {
        Drug drug = new Drug();
        try {
            String customDescription = cursor.getString(cursor.getColumnIndexOrThrow("CUSTOMDESCRIPTION"));
            String managedDescription = cursor.getString(cursor.getColumnIndexOrThrow("managedDescription"));
            JSONObject pillPreferences = new JSONObject();
            try {
                pillPreferences.put("customDescription", customDescription);
                pillPreferences.put("managedDescription", managedDescription);
            } catch (JSONException e2) {
                e2.getMessage();
            }

            drug.setPreferecences(pillPreferences);
        } catch (Exception e) {
        }

        return drug;
    }

    /**
     * Chooses the dose text from the row: managedDescription when dosageType is 'managed' in any
     * case, otherwise CUSTOMDESCRIPTION, including when dosageType is null. For example "MANAGED"
     * reads managedDescription and "custom" reads CUSTOMDESCRIPTION.
     */
    public static String getDoseFromCursor(Cursor cursor) {
        if (cursor.getColumnIndexOrThrow("dosageType") != -1) {
            if (cursor.getString(cursor.getColumnIndexOrThrow("dosageType")) != null) {
                if ("managed".equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("dosageType")))) {
                    if (cursor.getColumnIndexOrThrow("managedDescription") == -1) {
                        return null;
                    }
                    String result = cursor.getString(cursor.getColumnIndexOrThrow("managedDescription"));
                    return result;
                }
                if (cursor.getColumnIndexOrThrow("CUSTOMDESCRIPTION") == -1) {
                    return null;
                }
                String result = cursor.getString(cursor.getColumnIndexOrThrow("CUSTOMDESCRIPTION"));
                return result;
            } else if (cursor.getColumnIndexOrThrow("CUSTOMDESCRIPTION") == -1) {
                return null;
            } else {
                String result = cursor.getString(cursor.getColumnIndexOrThrow("CUSTOMDESCRIPTION"));
                return result;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns the PILL table's name for the pill, "" when no row exists or on SQLException, and
     * null when the stored name is null.
     */
    public static String getPillName(String pillId) {
        Cursor cursor = null;
        String str = "";
        try {
            try {
                cursor = database.rawQuery("SELECT P.PILLNAME from PILL P where P.PILLID=?;", new String[]{pillId});
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        str = cursor.getString(cursor.getColumnIndexOrThrow("PILLNAME"));
                    }
                }
            } catch (SQLException e) {
                e.getMessage();
            }
            return str;
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
    }

    /**
     * Returns NOTES from the pill's preference row, the last one read when there are several, ""
     * when there is none or on any exception.
     */
    public static String getPillNotes(String pillId) {
        Cursor cursor = null;
        String str = "";
        try {
            try {
                cursor = database.rawQuery("SELECT NOTES from PILLPREFERENCE where PILLID=?;", new String[]{pillId});
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        str = cursor.getString(cursor.getColumnIndexOrThrow("NOTES"));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.getMessage();
            }
            return str;
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
    }

    /**
     * Copies a full PILLPREFERENCE row into a JSON object under camel-case keys;
     * MISSEDDOSESLASTCHECKED is turned back into epoch seconds, databaseMedFormType appears as
     * databaseMedForm and scheduledFrequency as scheduleFrequency. Putting a null value removes
     * the key in org.json, so null columns are absent. Any exception leaves the keys put so far.
     */
    public static JSONObject buildPillPreferencesJson(Cursor cursor) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("archived", cursor.getString(cursor.getColumnIndexOrThrow("ARCHIVED")));
            jSONObject.put("customDescription", cursor.getString(cursor.getColumnIndexOrThrow("CUSTOMDESCRIPTION")));
            jSONObject.put("customDosageID", cursor.getString(cursor.getColumnIndexOrThrow("CUSTOMDOSAGEID")));
            jSONObject.put("doctorCount", cursor.getString(cursor.getColumnIndexOrThrow("DOCTORCOUNT")));
            jSONObject.put("imageGUID", cursor.getString(cursor.getColumnIndexOrThrow("IMAGEGUID")));
            jSONObject.put("invisible", cursor.getString(cursor.getColumnIndexOrThrow("INVISIBLE")));
            jSONObject.put("logMissedDoses", cursor.getString(cursor.getColumnIndexOrThrow("LOGMISSEDDOSES")));
            String unixSecondsString = AppUtils.toUnixSecondsString(cursor.getString(cursor.getColumnIndexOrThrow("MISSEDDOSESLASTCHECKED")));
            jSONObject.put("missedDosesLastChecked", unixSecondsString);
            jSONObject.put("noPush", cursor.getString(cursor.getColumnIndexOrThrow("NOPUSH")));
            jSONObject.put("notes", cursor.getString(cursor.getColumnIndexOrThrow("NOTES")));
            jSONObject.put("personId", cursor.getString(cursor.getColumnIndexOrThrow("PERSONID")));
            jSONObject.put("pharmacyCount", cursor.getString(cursor.getColumnIndexOrThrow("PHARMACYCOUNT")));
            jSONObject.put("prescriptionNum", cursor.getString(cursor.getColumnIndexOrThrow("PRESCRIPTIONNUM")));
            jSONObject.put("refillAlertDoses", cursor.getString(cursor.getColumnIndexOrThrow("REFILLALERTDOSES")));
            jSONObject.put("refillsRemaining", cursor.getString(cursor.getColumnIndexOrThrow("REFILLSREMAINING")));
            jSONObject.put("remainingQuantity", cursor.getString(cursor.getColumnIndexOrThrow("REMAININGQUANTITY")));
            jSONObject.put("secondaryReminders", cursor.getString(cursor.getColumnIndexOrThrow("SECONDARYREMINDERS")));
            jSONObject.put("weekdays", cursor.getString(cursor.getColumnIndexOrThrow("WEEKDAYS")));
            jSONObject.put("lastManagedIdNotified", cursor.getString(cursor.getColumnIndexOrThrow("lastManagedIdNotified")));
            jSONObject.put("lastManagedIdNeedingNotify", cursor.getString(cursor.getColumnIndexOrThrow("lastManagedIdNeedingNotify")));
            jSONObject.put("maxNumDailyDoses", cursor.getString(cursor.getColumnIndexOrThrow("maxNumDailyDoses")));
            jSONObject.put("limitType", cursor.getString(cursor.getColumnIndexOrThrow("limitType")));
            jSONObject.put("databaseNDC", cursor.getString(cursor.getColumnIndexOrThrow("databaseNDC")));
            jSONObject.put("managedDropped", cursor.getString(cursor.getColumnIndexOrThrow("managedDropped")));
            jSONObject.put("managedMedicationId", cursor.getString(cursor.getColumnIndexOrThrow("managedMedicationId")));
            jSONObject.put("managedDescription", cursor.getString(cursor.getColumnIndexOrThrow("managedDescription")));
            jSONObject.put("databaseMedForm", cursor.getString(cursor.getColumnIndexOrThrow("databaseMedFormType")));
            jSONObject.put("deleted", cursor.getString(cursor.getColumnIndexOrThrow("DELETED")));
            jSONObject.put("dosageType", cursor.getString(cursor.getColumnIndexOrThrow("dosageType")));
            jSONObject.put("defaultImageChoice", cursor.getString(cursor.getColumnIndexOrThrow("defaultImageChoice")));
            jSONObject.put("defaultServiceImageID", cursor.getString(cursor.getColumnIndexOrThrow("defaultServiceImageID")));
            jSONObject.put("needFDBUpdate", cursor.getString(cursor.getColumnIndexOrThrow("needFDBUpdate")));
            jSONObject.put("scheduleFrequency", cursor.getString(cursor.getColumnIndexOrThrow("scheduledFrequency")));
            jSONObject.put("scheduleChoice", cursor.getString(cursor.getColumnIndexOrThrow("scheduleChoice")));
            jSONObject.put("fdbCode", cursor.getString(cursor.getColumnIndexOrThrow("fdbCode")));
            jSONObject.put("providerName", cursor.getString(cursor.getColumnIndexOrThrow("providerName")));
            jSONObject.put("refillsTotal", cursor.getString(cursor.getColumnIndexOrThrow("refillsTotal")));
            jSONObject.put("earliestFillDate", cursor.getString(cursor.getColumnIndexOrThrow("earliestFillDate")));
            jSONObject.put("lastRefillDate", cursor.getString(cursor.getColumnIndexOrThrow("lastRefillDate")));
            // notifyAfterUnixEpoch is added only for the exact choice asNeededWithAlert, matched
            // with case.
            if (!AppUtils.isBlank(cursor.getString(cursor.getColumnIndexOrThrow("scheduleChoice"))) && "asNeededWithAlert".equals(cursor.getString(cursor.getColumnIndexOrThrow("scheduleChoice"))) && -1 != cursor.getColumnIndexOrThrow("notifyAfterUnixEpoch")) {
                String string = cursor.getString(cursor.getColumnIndexOrThrow("notifyAfterUnixEpoch"));
                jSONObject.put("notifyAfterUnixEpoch", string);
            }
            jSONObject.toString();
        } catch (Exception e) {
            e.getMessage();
        }
        return jSONObject;
    }

    /**
     * Copies a subset of the preference row, including notes and maxNumDailyDoses, under the same
     * keys as buildPillPreferencesJson. Only JSONException is caught here, so an absent column
     * throws to the caller rather than returning a partial object.
     */
    public static JSONObject buildPillPreferencesSummaryJson(Cursor cursor) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("archived", cursor.getString(cursor.getColumnIndexOrThrow("ARCHIVED")));
            jSONObject.put("customDescription", cursor.getString(cursor.getColumnIndexOrThrow("CUSTOMDESCRIPTION")));
            jSONObject.put("imageGUID", cursor.getString(cursor.getColumnIndexOrThrow("IMAGEGUID")));
            jSONObject.put("invisible", cursor.getString(cursor.getColumnIndexOrThrow("INVISIBLE")));
            jSONObject.put("weekdays", cursor.getString(cursor.getColumnIndexOrThrow("WEEKDAYS")));
            jSONObject.put("lastManagedIdNotified", cursor.getString(cursor.getColumnIndexOrThrow("lastManagedIdNotified")));
            jSONObject.put("lastManagedIdNeedingNotify", cursor.getString(cursor.getColumnIndexOrThrow("lastManagedIdNeedingNotify")));
            jSONObject.put("limitType", cursor.getString(cursor.getColumnIndexOrThrow("limitType")));
            jSONObject.put("managedDropped", cursor.getString(cursor.getColumnIndexOrThrow("managedDropped")));
            jSONObject.put("managedDescription", cursor.getString(cursor.getColumnIndexOrThrow("managedDescription")));
            jSONObject.put("deleted", cursor.getString(cursor.getColumnIndexOrThrow("DELETED")));
            jSONObject.put("dosageType", cursor.getString(cursor.getColumnIndexOrThrow("dosageType")));
            jSONObject.put("notes", cursor.getString(cursor.getColumnIndexOrThrow("NOTES")));
            jSONObject.put("maxNumDailyDoses", cursor.getString(cursor.getColumnIndexOrThrow("maxNumDailyDoses")));
            jSONObject.put("defaultImageChoice", cursor.getString(cursor.getColumnIndexOrThrow("defaultImageChoice")));
            jSONObject.put("defaultServiceImageID", cursor.getString(cursor.getColumnIndexOrThrow("defaultServiceImageID")));
            jSONObject.put("refillsRemaining", cursor.getString(cursor.getColumnIndexOrThrow("REFILLSREMAINING")));
            jSONObject.put("scheduleChoice", cursor.getString(cursor.getColumnIndexOrThrow("scheduleChoice")));
            jSONObject.put("fdbCode", cursor.getString(cursor.getColumnIndexOrThrow("fdbCode")));
            jSONObject.put("providerName", cursor.getString(cursor.getColumnIndexOrThrow("providerName")));
            jSONObject.put("refillsTotal", cursor.getString(cursor.getColumnIndexOrThrow("refillsTotal")));
            jSONObject.put("earliestFillDate", cursor.getString(cursor.getColumnIndexOrThrow("earliestFillDate")));
            jSONObject.put("lastRefillDate", cursor.getString(cursor.getColumnIndexOrThrow("lastRefillDate")));
            if (!AppUtils.isBlank(cursor.getString(cursor.getColumnIndexOrThrow("scheduleChoice"))) && "asNeededWithAlert".equals(cursor.getString(cursor.getColumnIndexOrThrow("scheduleChoice"))) && -1 != cursor.getColumnIndexOrThrow("notifyAfterUnixEpoch")) {
                String string = cursor.getString(cursor.getColumnIndexOrThrow("notifyAfterUnixEpoch"));
                jSONObject.put("notifyAfterUnixEpoch", string);
            }
        } catch (JSONException e) {
            e.getMessage();
        }
        return jSONObject;
    }

    /**
     * Loads one PILL_HISTORY row by guid as a HistoryEditEvent, or null when none exists.
     * SCHEDULEDATE is converted back to epoch seconds while CREATIONDATE and EDITTIME are copied
     * as stored; the proxy name, image GUID and preferences each come from a separate query
     * through getUserProfileImage, getPillImageGuid and getHistoryPreferences2.
     */
    public static HistoryEditEvent getHistoryEditEvent(String guid) {
        Cursor cursor = null;
        HistoryEditEvent historyEditEvent = null;
        try {
            cursor = database.rawQuery("SELECT H.pillId, H.personId, H.pillName, H.dosageType, H.managedDescription, H.customDescription, H.guid, H.scheduleDate, H.CREATIONDATE, H.editTime, H.operation, H.OPID, H.eventDescription, H.tz_secs FROM PILL_HISTORY H WHERE H.guid = ? LIMIT 1;", new String[]{guid});
            if (cursor != null && cursor.moveToFirst()) {
                // a partly filled event is still returned when a later read fails
                historyEditEvent = new HistoryEditEvent();
                if (cursor.getColumnIndexOrThrow("PILLID") != -1) {
                    historyEditEvent.setPillId(cursor.getString(cursor.getColumnIndexOrThrow("PILLID")));
                }
                if (cursor.getColumnIndexOrThrow("PILLNAME") != -1) {
                    historyEditEvent.setPillName(cursor.getString(cursor.getColumnIndexOrThrow("PILLNAME")));
                }
                if (cursor.getColumnIndexOrThrow("PERSONID") != -1) {
                    historyEditEvent.setPillUserId(cursor.getString(cursor.getColumnIndexOrThrow("PERSONID")));
                }
                if (cursor.getColumnIndexOrThrow("OPID") != -1) {
                    historyEditEvent.setPillOperationId(cursor.getString(cursor.getColumnIndexOrThrow("OPID")));
                }
                if (cursor.getColumnIndexOrThrow("dosageType") != -1) {
                    historyEditEvent.setPillDosageType(cursor.getString(cursor.getColumnIndexOrThrow("dosageType")));
                    // The dosage uses this row's description columns through buildDrug.
                    historyEditEvent.setPillDosage(buildDrug(cursor).getDose());
                }
                if (cursor.getColumnIndexOrThrow("PERSONID") != -1) {
                    historyEditEvent.setProxyName(getUserProfileImage(cursor.getString(cursor.getColumnIndexOrThrow("PERSONID"))));
                }
                if (cursor.getColumnIndexOrThrow("GUID") != -1) {
                    historyEditEvent.setHistoryEventGuid(cursor.getString(cursor.getColumnIndexOrThrow("GUID")));
                }
                if (cursor.getColumnIndexOrThrow("SCHEDULEDATE") != -1) {
                    historyEditEvent.setPillScheduleDate(AppUtils.toUnixSecondsString(cursor.getString(cursor.getColumnIndexOrThrow("SCHEDULEDATE"))));
                }
                if (cursor.getColumnIndexOrThrow("CREATIONDATE") != -1) {
                    historyEditEvent.setPillHistoryCreationDate(cursor.getString(cursor.getColumnIndexOrThrow("CREATIONDATE")));
                }
                if (cursor.getColumnIndexOrThrow("EDITTIME") != -1) {
                    historyEditEvent.setPillHistoryEditDate(cursor.getString(cursor.getColumnIndexOrThrow("EDITTIME")));
                }
                if (cursor.getColumnIndexOrThrow("OPERATION") != -1) {
                    historyEditEvent.setPillOperation(cursor.getString(cursor.getColumnIndexOrThrow("OPERATION")));
                }
                if (cursor.getColumnIndexOrThrow("EVENTDESCRIPTION") != -1) {
                    historyEditEvent.setPillEventDescription(cursor.getString(cursor.getColumnIndexOrThrow("EVENTDESCRIPTION")));
                }
                if (cursor.getColumnIndexOrThrow("tz_secs") != -1) {
                    historyEditEvent.setTz_secs(cursor.getString(cursor.getColumnIndexOrThrow("tz_secs")));
                }
                // These two lookups each run their own query while this cursor is still open.
                historyEditEvent.setPillImageGuid(getPillImageGuid(cursor.getString(cursor.getColumnIndexOrThrow("PILLID"))));
                historyEditEvent.setPreferences(getHistoryPreferences2(cursor.getString(cursor.getColumnIndexOrThrow("GUID"))));
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
        return historyEditEvent;
    }

    /**
     * Loads the HISTORY_PREFERENCE row for the guid by its own query, or null when none exists.
     * isPostponedEventActive is true only when the stored text is "1", and the three epoch fields
     * are read only for the exact choice asNeededWithAlert.
     */
    public static GetHistoryPreferences getHistoryPreferences2(String guid) {
        Cursor cursor = null;
        GetHistoryPreferences historyDrugPreferences = null;
        try {
            cursor = database.rawQuery("SELECT * from HISTORY_PREFERENCE HP where HP.GUID=?", new String[]{guid});
            if (cursor != null && cursor.moveToFirst()) {
                GetHistoryPreferences historyDrugPreferences2 = new GetHistoryPreferences();
                // partly filled preferences are still returned when a later read fails
                historyDrugPreferences = historyDrugPreferences2;
                boolean isPostponedEventActive = "1".equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("isPostponedEventActive")));
                historyDrugPreferences2.setPostponedEventActive(isPostponedEventActive);
                String pComment = cursor.getString(cursor.getColumnIndexOrThrow("finalPostponedDateTime"));
                historyDrugPreferences2.setFinalPostponedDateTime(pComment);
                String actionDate = cursor.getString(cursor.getColumnIndexOrThrow("actionDate"));
                historyDrugPreferences2.setActionDate(actionDate);
                String recorDateName = cursor.getString(cursor.getColumnIndexOrThrow("recordDate"));
                historyDrugPreferences2.setRecordDate(recorDateName);
                String dayperiod = cursor.getString(cursor.getColumnIndexOrThrow("dayPeriod"));
                historyDrugPreferences2.setDayperiod(dayperiod);
                String start = cursor.getString(cursor.getColumnIndexOrThrow("startDate"));
                historyDrugPreferences2.setStart(start);
                String end = cursor.getString(cursor.getColumnIndexOrThrow("endDate"));
                historyDrugPreferences2.setEnd(end);
                String schedulechoice = cursor.getString(cursor.getColumnIndexOrThrow("scheduleChoice"));
                historyDrugPreferences2.setScheduleChoice(schedulechoice);
                String weekdays = cursor.getString(cursor.getColumnIndexOrThrow("weekdays"));
                historyDrugPreferences2.setWeekdays(weekdays);
                String schedulefrequence = cursor.getString(cursor.getColumnIndexOrThrow("scheduleFrequency"));
                historyDrugPreferences2.setScheduleFrequency(schedulefrequence);
                String scheduleGuid = cursor.getString(cursor.getColumnIndexOrThrow("scheduleGuid"));
                historyDrugPreferences2.setScheduleGuid(scheduleGuid);
                String scheduleChoice = historyDrugPreferences2.getScheduleChoice();
                if ("asNeededWithAlert".equals(scheduleChoice) && -1 != cursor.getColumnIndexOrThrow("scheduleDateUnixEpoch")) {
                    String scheduleDateUnixEpoch = cursor.getString(cursor.getColumnIndexOrThrow("scheduleDateUnixEpoch"));
                    historyDrugPreferences2.setScheduleDateUnixEpoch(scheduleDateUnixEpoch);
                    String actionDateUnixEpoch = cursor.getString(cursor.getColumnIndexOrThrow("actionDateUnixEpoch"));
                    historyDrugPreferences2.setActionDateUnixEpoch(actionDateUnixEpoch);
                    String recordDateUnixEpoch = cursor.getString(cursor.getColumnIndexOrThrow("recordDateUnixEpoch"));
                    historyDrugPreferences2.setRecordDateUnixEpoch(recordDateUnixEpoch);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
            }
        }
        return historyDrugPreferences;
    }

    /**
     * Reads the same history preference fields as getHistoryPreferences2, but from the current row
     * of a cursor that already joins HISTORY_PREFERENCE, so no query runs. It never returns null;
     * a missing column leaves only the fields read before it.
     */
    public static GetHistoryPreferences buildHistoryPreferences(Cursor cursor) {
        GetHistoryPreferences preferences = new GetHistoryPreferences();
        try {
            boolean postponed = "1".equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("isPostponedEventActive")));
            preferences.setPostponedEventActive(postponed);
            String finalPost = cursor.getString(cursor.getColumnIndexOrThrow("finalPostponedDateTime"));
            preferences.setFinalPostponedDateTime(finalPost);
            String actionDate = cursor.getString(cursor.getColumnIndexOrThrow("actionDate"));
            preferences.setActionDate(actionDate);
            String recordDate = cursor.getString(cursor.getColumnIndexOrThrow("recordDate"));
            preferences.setRecordDate(recordDate);
            String dayPeriod = cursor.getString(cursor.getColumnIndexOrThrow("dayPeriod"));
            preferences.setDayperiod(dayPeriod);
            String start = cursor.getString(cursor.getColumnIndexOrThrow("startDate"));
            preferences.setStart(start);
            String end = cursor.getString(cursor.getColumnIndexOrThrow("endDate"));
            preferences.setEnd(end);
            String scheChoice = cursor.getString(cursor.getColumnIndexOrThrow("scheduleChoice"));
            preferences.setScheduleChoice(scheChoice);
            String wdays = cursor.getString(cursor.getColumnIndexOrThrow("weekdays"));
            preferences.setWeekdays(wdays);
            String scheduleFreq = cursor.getString(cursor.getColumnIndexOrThrow("scheduleFrequency"));
            preferences.setScheduleFrequency(scheduleFreq);
            String schedGuid = cursor.getString(cursor.getColumnIndexOrThrow("scheduleGuid"));
            preferences.setScheduleGuid(schedGuid);
            String scheduleChoice = preferences.getScheduleChoice();
            if ("asNeededWithAlert".equals(scheduleChoice) && -1 != cursor.getColumnIndexOrThrow("scheduleDateUnixEpoch")) {
                String schedUnixU = cursor.getString(cursor.getColumnIndexOrThrow("scheduleDateUnixEpoch"));
                preferences.setScheduleDateUnixEpoch(schedUnixU);
                String actDateUnixU = cursor.getString(cursor.getColumnIndexOrThrow("actionDateUnixEpoch"));
                preferences.setActionDateUnixEpoch(actDateUnixU);
                String recDateUnixU = cursor.getString(cursor.getColumnIndexOrThrow("recordDateUnixEpoch"));
                preferences.setRecordDateUnixEpoch(recDateUnixU);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        return preferences;
    }
}
