/*
 * Builds the list of upcoming dose groups for one day from the currently scheduled pill plans.
 * `run` binds the day's weekday pattern and the two date bounds into a single SQL query. It walks
 * the rows in pill-time order and keeps only those that `PillRepository.isDrugScheduledOnDay`
 * accepts. It packs consecutive accepted rows sharing a pill time and user into one
 * `ScheduleListItemDataWrapper`, and appends the group to the caller-supplied `upcomingList` only
 * if its header time is still ahead of now. Nothing is returned, so the caller reads the shared
 * list after `run` finishes.
 */
package app.database;

import android.database.Cursor;
import android.view.View;

import com.lannotor.zaldeza.model.ZaldezaDay;
import com.lannotor.zaldeza.model.ZaldezaTime;
import com.lannotor.zaldeza.model.ScheduleListItemDataWrapper;
import com.lannotor.zaldeza.model.ScheduleMainDrug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActiveScheduleListBuilder implements Runnable {
    public final PillRepository repository;
    public final ZaldezaDay day;
    /**
     * Compared with `DATETIME(P.START) <= DATETIME(?)`, so it must be in a format SQLite's
     * `DATETIME` accepts.
     */
    public final String startBound;
    /**
     * Compared with `DATETIME(P.END) >= DATETIME(?)`; a plan whose `END` is '-1' passes regardless
     * of this value.
     */
    public final String endBound;
    public final ZaldezaTime dayTime;
    /**
     * Owned by the caller and filled in place; groups already added stay in it even if building
     * later fails.
     */
    public final List upcomingList;

    public ActiveScheduleListBuilder(PillRepository pillRepository, ZaldezaDay zaldezaDay, String str, String str2, ZaldezaTime zaldezaTime, ArrayList arrayList) {
        this.repository = pillRepository;
        this.day = zaldezaDay;
        this.startBound = str;
        this.endBound = str2;
        this.dayTime = zaldezaTime;
        this.upcomingList = arrayList;
    }

    @Override
    public final void run() {
        String[] strArr = new String[3];
        // Wraps the weekday number in `%` for `LIKE`, so for day number 3 the pattern `%3%`
        // matches any `WEEKDAYS` text containing a 3; empty or null `WEEKDAYS` match every day.
        strArr[0] = "%" + this.day.getDayOfWeek().getDayNumber() + "%";
        strArr[1] = this.startBound;
        strArr[2] = this.endBound;
        // Archived, deleted and invisible flags count as off when they are '0', null or empty;
        // rows come sorted by pill time, then user type, then first name and pill name
        // case-insensitively, which is what lets grouping compare only neighbouring rows.
        Cursor cursor = PillRepository.database.rawQuery("Select P.PILLID, P.USERID, P.PILLNAME, P.DAYPERIOD, P.DOSE, P.LAST_TAKEN, P.EFFLASTTAKEN, P.NOTIFYAFTER, P.START, P.END, PP.IMAGEGUID, PP.ARCHIVED, PP.INVISIBLE, PP.WEEKDAYS, PP.DATABASEMEDFORMTYPE, PP.DELETED, PP.DOSAGETYPE, S.PILLTIME, U.USERTYPE, U.ENABLED, U.FIRSTNAME, UP.EARLYDOSEWARNING, PP.managedDescription, PP.customDescription, PP.scheduledFrequency FROM PILL P, PILLPREFERENCE PP, PILL_SCHEDULE S, USER U, USERPREFERENCE UP WHERE P.PILLID = PP.PILLID AND P.PILLID = S.PILLID AND P.USERID = U.USERID AND P.USERID = UP.USERID AND (PP.ARCHIVED = '0' OR PP.ARCHIVED IS NULL OR PP.ARCHIVED = '') AND (PP.DELETED = '0' OR PP.DELETED IS NULL OR PP.DELETED = '') AND (PP.INVISIBLE = '0' OR PP.INVISIBLE IS NULL OR PP.INVISIBLE = '') AND (PP.WEEKDAYS IS NULL OR PP.WEEKDAYS = '' OR PP.WEEKDAYS LIKE ?) AND P.DAYPERIOD IS NOT NULL AND P.DAYPERIOD != '' AND S.PILLTIME IS NOT NULL AND S.PILLTIME != '' AND PP.scheduleChoice = 'scheduled' AND DATETIME(P.START) <= DATETIME(?) AND (DATETIME(P.END) >= DATETIME(?) OR P.END = '-1') AND U.ENABLED='Y'  AND ((PP.dosageType!='managed' AND PP.INVISIBLE = '0') OR PP.managedDropped != '1') ORDER BY S.PILLTIME, U.USERTYPE, U.FIRSTNAME COLLATE NOCASE ASC, P.PILLNAME COLLATE NOCASE ASC;", strArr);
        ArrayList arrayList = new ArrayList();
        // Last accepted row, kept only to detect where one pill-time-and-user group ends; null
        // until the first accepted row.
        ScheduleMainDrug scheduleMainDrug = null;
        ZaldezaTime zaldezaTime = this.dayTime;
        List list = this.upcomingList;
        try {
            if (cursor.moveToFirst()) {
                ScheduleMainDrug scheduleMainDrug2 = null;
                while (true) {
                    // Rejected rows are skipped entirely and do not break a group, because the
                    // comparison is always against the last accepted row.
                    boolean isDrugScheduledOnDay = PillRepository.isDrugScheduledOnDay(cursor, this.day);
                    if (isDrugScheduledOnDay) {
                        if (scheduleMainDrug != null) {
                            scheduleMainDrug2 = PillRepository.buildScheduleMainDrug(cursor);
                            // For accepted rows at (T1, A), (T1, A), (T1, B), (T2, A), this
                            // flushes twice, giving groups of two, one and one drug; the fourth
                            // group is flushed after the loop.
                            if (!scheduleMainDrug.getPillTime().equals(scheduleMainDrug2.getPillTime()) || !scheduleMainDrug.getUser().getUserId().equals(scheduleMainDrug2.getUser().getUserId())) {
                                ScheduleListItemDataWrapper scheduleListItemDataWrapper = new ScheduleListItemDataWrapper();
                                scheduleListItemDataWrapper.setUserFirstName(((ScheduleMainDrug) arrayList.get(0)).getUser().getFirstName());
                                scheduleListItemDataWrapper.setDrugList(arrayList);
                                // The proxy control is visible only when more than one user id
                                // exists in the repository.
                                scheduleListItemDataWrapper.setProxyAvailable(PillRepository.getAllUserIds().size() > 1 ? View.VISIBLE : View.GONE);
                                scheduleListItemDataWrapper.setPillTime(((ScheduleMainDrug) arrayList.get(0)).getPillTime(), zaldezaTime.getLocalDay());
                                scheduleListItemDataWrapper.setUserId(((ScheduleMainDrug) arrayList.get(0)).getUser().getUserId());
                                scheduleListItemDataWrapper.setUserType(((ScheduleMainDrug) arrayList.get(0)).getUser().getUserType());
                                ArrayList arrayList2 = new ArrayList();
                                Iterator it = arrayList.iterator();
                                while (it.hasNext()) {
                                    arrayList2.add(((ScheduleMainDrug) it.next()).getPillId());
                                }
                                scheduleListItemDataWrapper.setPillIdsForTakenAction(arrayList2);
                                // The list holds at least the row that started the group, so this
                                // flag is always set for a flushed group.
                                if (arrayList2.size() > 0) {
                                    scheduleListItemDataWrapper.setPossibleNextActiveListItem(true);
                                }
                                // Past groups are dropped rather than kept, since this builder
                                // fills only the upcoming list.
                                if (scheduleListItemDataWrapper.getScheduleMainTimeHeader().getLocalTime().after(ZaldezaTime.now())) {
                                    list.add(scheduleListItemDataWrapper);
                                }
                                // A fresh list is required because the wrapper just built keeps a
                                // reference to the old one.
                                arrayList = new ArrayList();
                            }
                        } else {
                            scheduleMainDrug2 = PillRepository.buildScheduleMainDrug(cursor);
                        }
                        // A second object is built from the same row for the next comparison,
                        // separate from the one stored in the group.
                        scheduleMainDrug = PillRepository.buildScheduleMainDrug(cursor);
                        arrayList.add(scheduleMainDrug2);
                    }
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
                // The loop only flushes when a new group starts, so the final group is flushed
                // here with the same steps.
                if (!arrayList.isEmpty()) {
                    ScheduleListItemDataWrapper scheduleListItemDataWrapper2 = new ScheduleListItemDataWrapper();
                    scheduleListItemDataWrapper2.setUserFirstName(((ScheduleMainDrug) arrayList.get(0)).getUser().getFirstName());
                    scheduleListItemDataWrapper2.setDrugList(arrayList);
                    scheduleListItemDataWrapper2.setProxyAvailable(PillRepository.getAllUserIds().size() > 1 ? View.VISIBLE : View.GONE);
                    scheduleListItemDataWrapper2.setPillTime(((ScheduleMainDrug) arrayList.get(0)).getPillTime(), zaldezaTime.getLocalDay());
                    scheduleListItemDataWrapper2.setUserId(((ScheduleMainDrug) arrayList.get(0)).getUser().getUserId());
                    scheduleListItemDataWrapper2.setUserType(((ScheduleMainDrug) arrayList.get(0)).getUser().getUserType());
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        arrayList3.add(((ScheduleMainDrug) it2.next()).getPillId());
                    }
                    scheduleListItemDataWrapper2.setPillIdsForTakenAction(arrayList3);
                    if (arrayList3.size() > 0) {
                        scheduleListItemDataWrapper2.setPossibleNextActiveListItem(true);
                    }
                    if (scheduleListItemDataWrapper2.getScheduleMainTimeHeader().getLocalTime().after(ZaldezaTime.now())) {
                        list.add(scheduleListItemDataWrapper2);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure ends building silently, leaving `upcomingList` with the groups added so
            // far.
            e.getMessage();
        } finally {
            // The cursor is closed whether or not building succeeded.
            if (cursor != null) {
                try {
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                } catch (Exception e2) {
                    e2.getMessage();
                }
            }
        }
    }
}
