/*
 * Builds the list of upcoming scheduled doses for one user over a range of days and posts it back
 * through the fragment's handler. run queries the pill, preference, schedule and user tables once
 * per day, re-checks each row against that day, and turns matching rows into HistoryEvent objects
 * marked "futurePill". It keeps only events whose header time is after now and whose user id
 * matches the fragment's userId. Each day's kept events are appended to the shared futureEvents
 * list, which is then posted with the callback.
 */
package app.history2;

import android.content.Context;
import android.database.Cursor;

import app.database.PillRepository;
import app.database.SqlDatabase;
import app.dependency.DispatchRunnable;
import app.util3.AppUtils;

import com.lannotor.zaldeza.database.model.GetHistoryPreferences;
import com.lannotor.zaldeza.database.model.HistoryEvent;
import com.lannotor.zaldeza.model.HourMinute;
import com.lannotor.zaldeza.model.ZaldezaDay;
import com.lannotor.zaldeza.model.ZaldezaTime;
import com.lannotor.zaldeza.model.ScheduleMainDrug;

import java.util.ArrayList;

// File: FutureEventsLoader.java

public final class FutureEventsLoader implements Runnable {

    public final HistoryCalendarFragment fragment;
    public final ZaldezaDay weekStartDay;
    public final ZaldezaDay weekEndDay;
    public final Context context;
    /**
     * List supplied by the caller; run appends to it in day order, after any entries it already
     * holds, and then passes it on.
     */
    public final ArrayList<HistoryEvent> futureEvents;
    public final HistoryCalendarFragment.Callback callback;

    public FutureEventsLoader(HistoryCalendarFragment fragment, ZaldezaDay weekStartDay, ZaldezaDay weekEndDay, Context context, ArrayList<HistoryEvent> futureEvents, HistoryCalendarFragment.Callback callback) {
        this.fragment = fragment;
        this.weekStartDay = weekStartDay;
        this.weekEndDay = weekEndDay;
        this.context = context;
        this.futureEvents = futureEvents;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Helper to get a list of all days in the week
        ArrayList<ZaldezaDay> weekDays = new ArrayList<>();
        ZaldezaDay currentDay = weekStartDay;
        // Adding one day to the end day makes the range include weekEndDay; the do-while adds
        // weekStartDay even when it is past the end, so at least one day is always queried.
        ZaldezaDay endDateExclusive = weekEndDay.addDays(1);
        do {
            weekDays.add(currentDay);
            currentDay = currentDay.addDays(1);
        } while (currentDay.before(endDateExclusive));

        // Loop over each day and perform a new query
        for (ZaldezaDay day : weekDays) {
            // Called before the static PillRepository.database field is read below; its return
            // value is not used.
            PillRepository.getInstance(context);
            // Midnight of the day in local time, converted to GMT seconds and then to an ISO
            // string for the DATETIME comparisons.
            ZaldezaTime time = new ZaldezaTime(day.atLocalTime(new HourMinute(0, 0)).getGmtSeconds());
            String formattedTime = AppUtils.unixSecondsToIso(Long.toString(time.getGmtSeconds()));
            ArrayList<HistoryEvent> eventsForDay = new ArrayList<>();
            SqlDatabase database = PillRepository.database;
            // For a day number of 3 this gives "%3%", which matches any WEEKDAYS string containing
            // that digit; null or empty WEEKDAYS rows pass as well.
            String dayQuery = "%" + day.getDayOfWeek().getDayNumber() + "%";

            // The same midnight string is bound twice: the pill must start on or before it and end
            // on or after it, unless END is '-1'. Rows come sorted by schedule time, user type,
            // first name and pill name, so each day's events keep that order.
            Cursor cursor = database.rawQuery("Select P.PILLID, P.USERID, P.PILLNAME, P.DAYPERIOD, P.DOSE, P.LAST_TAKEN, P.EFFLASTTAKEN, P.NOTIFYAFTER, P.START, P.END, PP.IMAGEGUID, PP.ARCHIVED, PP.INVISIBLE, PP.WEEKDAYS, PP.DATABASEMEDFORMTYPE, PP.DELETED, PP.DOSAGETYPE, S.PILLTIME, U.USERTYPE, U.ENABLED, U.FIRSTNAME, UP.EARLYDOSEWARNING, PP.managedDescription, PP.customDescription, PP.scheduledFrequency FROM PILL P, PILLPREFERENCE PP, PILL_SCHEDULE S, USER U, USERPREFERENCE UP WHERE P.PILLID = PP.PILLID AND P.PILLID = S.PILLID AND P.USERID = U.USERID AND P.USERID = UP.USERID AND (PP.ARCHIVED = '0' OR PP.ARCHIVED IS NULL OR PP.ARCHIVED = '') AND (PP.DELETED = '0' OR PP.DELETED IS NULL OR PP.DELETED = '') AND (PP.INVISIBLE = '0' OR PP.INVISIBLE IS NULL OR PP.INVISIBLE = '') AND (PP.WEEKDAYS IS NULL OR PP.WEEKDAYS = '' OR PP.WEEKDAYS LIKE ?) AND P.DAYPERIOD IS NOT NULL AND P.DAYPERIOD != '' AND S.PILLTIME IS NOT NULL AND S.PILLTIME != '' AND PP.scheduleChoice = 'scheduled' AND DATETIME(P.START) <= DATETIME(?) AND (DATETIME(P.END) >= DATETIME(?) OR P.END = '-1') AND U.ENABLED='Y'  AND ((PP.dosageType!='managed' AND PP.INVISIBLE = '0') OR PP.managedDropped != '1') ORDER BY S.PILLTIME, U.USERTYPE, U.FIRSTNAME COLLATE NOCASE ASC, P.PILLNAME COLLATE NOCASE ASC;",
                    new String[]{dayQuery, formattedTime, formattedTime});

            try {
                if (cursor.moveToFirst()) {
                    do {
                        // The SQL filter is only a first pass; any row that fails this check for
                        // the day is skipped.
                        if (!PillRepository.isDrugScheduledOnDay(cursor, day)) {
                            continue;
                        }
                        ScheduleMainDrug scheduleDrug = PillRepository.buildScheduleMainDrug(cursor);
                        HistoryEvent historyEvent = new HistoryEvent();
                        historyEvent.setPillID(scheduleDrug.getPillId());
                        historyEvent.setPillName(scheduleDrug.getPillName());
                        String timeInSec = PillRepository.getScheduleTimeHeader(scheduleDrug, day);
                        historyEvent.setHeaderTime(timeInSec);
                        String historyEventGuid = AppUtils.generateReplayId();
                        historyEvent.setHistoryEventGuid(historyEventGuid);
                        historyEvent.setOperationStatus("futurePill");

                        // The header time is parsed as seconds; a non-numeric value throws, and
                        // the catch below then ends the scan of that day's remaining rows.
                        if (Long.parseLong(historyEvent.getHeaderTime()) > ZaldezaTime.now().getGmtSeconds()) {
                            if (scheduleDrug.getUser().getUserId().equalsIgnoreCase(fragment.userId)) { // fragment.userId is used here
                                eventsForDay.add(historyEvent);
                            }
                        }

                        // The event is already in the day's list by reference, so the preferences
                        // set here still reach the stored event.
                        GetHistoryPreferences getHistoryPreferences = new GetHistoryPreferences();
                        getHistoryPreferences.setScheduleFrequency(scheduleDrug.getScheduledFrequency());
                        getHistoryPreferences.setDayperiod(scheduleDrug.getDayPeriod());
                        getHistoryPreferences.setStart(AppUtils.unixSecondsToIso(AppUtils.toUnixSecondsString(scheduleDrug.getStart())));
                        getHistoryPreferences.setEnd(AppUtils.unixSecondsToIso(AppUtils.toUnixSecondsString(scheduleDrug.getEnd())));

                        String weekdays = "";
                        if (scheduleDrug.getDrugPreference() != null && scheduleDrug.getDrugPreference().getWeekdays() != null) {
                            weekdays = scheduleDrug.getDrugPreference().getWeekdays();
                        }
                        getHistoryPreferences.setWeekdays(weekdays);
                        historyEvent.setPreferences(getHistoryPreferences);

                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // Any exception ends this day's loop; events gathered so far for the day are still
                // appended below.
                e.getMessage();
            } finally {
                try {
                    if ((cursor != null) && !cursor.isClosed())
                        cursor.close();
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            // Add the events for the current day to the main future list
            futureEvents.addAll(eventsForDay);
        }

        // The callback receives the list through the fragment's handler rather than being called
        // directly from run.
        fragment.handler.getValue().post(new DispatchRunnable(3, callback, futureEvents));
    }
}
