/*
 * Builds a day's schedule from dose-history rows and collects postponed doses as a side product.
 * `run` queries history entries in the 24 hours from `dayStart` and turns each row into a drug. It
 * groups consecutive rows with the same pill time and user into sorted
 * `ScheduleListItemDataWrapper`s. Every group goes into `scheduleList`, and only groups still
 * ahead of now also go into `upcomingList`. A row whose history action is a postponement due
 * between now and `postponeLimit` is also copied into the nested `postponedDrugs` map. All three
 * collections are owned by the caller and filled in place.
 */
package app.database;

import android.database.Cursor;
import android.view.View;

import com.lannotor.zaldeza.model.ZaldezaTime;
import com.lannotor.zaldeza.model.ScheduleListItemDataWrapper;
import com.lannotor.zaldeza.model.ScheduleMainDrug;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.util3.AppUtils;

public final class ScheduleListBuilder implements Runnable {
    public final PillRepository repository;
    public final ZaldezaTime dayStart;
    public final ZaldezaTime dayTime;
    public final List scheduleList;
    public final List upcomingList;
    /**
     * Exclusive upper bound: a postponed dose notifying exactly at this time is not collected.
     */
    public final ZaldezaTime postponeLimit;
    /**
     * Maps notify time in GMT seconds (`Long` keys) to a `LinkedHashMap` from user id to a list of
     * postponed drugs, kept in the order entries were first seen.
     */
    public final LinkedHashMap postponedDrugs;

    public ScheduleListBuilder(PillRepository pillRepository, ZaldezaTime zaldezaTime, ZaldezaTime zaldezaTime2, ArrayList arrayList, ArrayList arrayList2, ZaldezaTime zaldezaTime3, LinkedHashMap linkedHashMap) {
        this.repository = pillRepository;
        this.dayStart = zaldezaTime;
        this.dayTime = zaldezaTime2;
        this.scheduleList = arrayList;
        this.upcomingList = arrayList2;
        this.postponeLimit = zaldezaTime3;
        this.postponedDrugs = linkedHashMap;
    }

    @Override
    public final void run() {
        // Without an open database nothing is built and the caller's collections stay unchanged.
        if (PillRepository.database != null) {
            String[] strArr = new String[2];
            // The window is half-open, from `dayStart` up to 86400 seconds later; a `dayStart` of
            // 1,000,000 gives bounds of 1,000,000 inclusive and 1,086,400 exclusive, so an entry
            // exactly at the next day's start is excluded.
            strArr[0] = AppUtils.unixSecondsToIso(Long.toString(this.dayStart.getGmtSeconds()));
            strArr[1] = AppUtils.unixSecondsToIso(Long.toString(this.dayStart.getGmtSeconds() + 86400L));
            // Rows are ordered by scheduled date, then user type and first name, so doses for the
            // same time and user arrive next to each other.
            Cursor cursor = PillRepository.database.rawQuery("SELECT P.PILLID, P.PILLNAME, P.NOTIFYAFTER, P.USERID, PP.IMAGEGUID, PP.DOSAGETYPE, PP.managedDescription, PP.customDescription, PP.scheduleChoice, U.FIRSTNAME, U.USERTYPE, H.SCHEDULEDATE, H.tz_secs, H.OPERATION  from PILL_HISTORY H,PILL P, PILLPREFERENCE PP, USER U WHERE H.PILLID = P.PILLID AND P.USERID = U.USERID AND H.PILLID = PP.PILLID AND PP.DELETED != 1 AND PP.ARCHIVED = '0' AND (DATETIME(H.SCHEDULEDATE)>= DATETIME(?) AND DATETIME(H.SCHEDULEDATE) < DATETIME(?)) AND PP.scheduleChoice = 'scheduled' AND ((PP.dosageType!='managed' AND PP.INVISIBLE = '0') OR (PP.dosageType = 'managed' AND PP.managedDropped != '1')) ORDER BY H.SCHEDULEDATE ASC, U.USERTYPE COLLATE NOCASE ASC, U.FIRSTNAME COLLATE NOCASE ASC;", strArr);
            ArrayList arrayList = new ArrayList();
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // The previous row's drug, set only after a next row exists; it is
                        // compared with the current row to find group boundaries.
                        ScheduleMainDrug scheduleMainDrug = null;
                        while (true) {
                            ScheduleMainDrug buildNotificationDrug = PillRepository.buildNotificationDrug(cursor);
                            ZaldezaTime zaldezaTime = this.dayTime;
                            List list = this.scheduleList;
                            List list2 = this.upcomingList;
                            // A new group starts when the pill time or user id differs from the
                            // previous row's, so a pair split by other rows forms two separate
                            // groups.
                            if (scheduleMainDrug != null && (!scheduleMainDrug.getPillTime().equals(buildNotificationDrug.getPillTime()) || !scheduleMainDrug.getUser().getUserId().equals(buildNotificationDrug.getUser().getUserId()))) {
                                ScheduleListItemDataWrapper scheduleListItemDataWrapper = new ScheduleListItemDataWrapper();
                                // The first name is read before sorting, which is harmless because
                                // every drug in a group belongs to the same user.
                                scheduleListItemDataWrapper.setUserFirstName(((ScheduleMainDrug) arrayList.get(0)).getUser().getFirstName());
                                // Relies on `ScheduleMainDrug`'s natural ordering; the sorted list
                                // is what the wrapper displays.
                                Collections.sort(arrayList);
                                scheduleListItemDataWrapper.setProxyAvailable(PillRepository.getAllUserIds().size() > 1 ? View.VISIBLE : View.GONE);
                                scheduleListItemDataWrapper.setDrugList(arrayList);
                                scheduleListItemDataWrapper.setPillTime(((ScheduleMainDrug) arrayList.get(0)).getPillTime(), zaldezaTime.getLocalDay());
                                scheduleListItemDataWrapper.setUserId(((ScheduleMainDrug) arrayList.get(0)).getUser().getUserId());
                                scheduleListItemDataWrapper.setUserType(((ScheduleMainDrug) arrayList.get(0)).getUser().getUserType());
                                // The same wrapper object is shared by both lists when it is
                                // upcoming.
                                list.add(scheduleListItemDataWrapper);
                                if (scheduleListItemDataWrapper.getScheduleMainTimeHeader().getLocalTime().after(ZaldezaTime.now())) {
                                    list2.add(scheduleListItemDataWrapper);
                                }
                                // A fresh list is needed because the wrapper keeps a reference to
                                // the finished one.
                                arrayList = new ArrayList();
                            }
                            // Postponed doses due before the limit are grouped by notify time and user.
                            ZaldezaTime notifyAfter = buildNotificationDrug.getNotifyAfter();
                            // The notify time must be set, positive, strictly after now and
                            // strictly before the limit, and the history action must be
                            // "postponePill" in any letter case.
                            if (notifyAfter != null && buildNotificationDrug.getHistoryEventAction().equalsIgnoreCase("postponePill") && notifyAfter.getGmtSeconds() > 0 && notifyAfter.after(ZaldezaTime.now()) && notifyAfter.before(this.postponeLimit)) {
                                ScheduleMainDrug scheduleMainDrug2 = new ScheduleMainDrug();
                                scheduleMainDrug2.setPillName(buildNotificationDrug.getPillName());
                                scheduleMainDrug2.setPillId(buildNotificationDrug.getPillId());
                                scheduleMainDrug2.getUser().setUserId(buildNotificationDrug.getUser().getUserId());
                                scheduleMainDrug2.getUser().setFirstName(buildNotificationDrug.getUser().getFirstName());
                                // The dose is read from the cursor's current row, not taken from
                                // the drug built by `buildNotificationDrug`.
                                scheduleMainDrug2.setDose(PillRepository.getDoseFromCursor(cursor));
                                // The notify time is stored as local hours and minutes zero-padded
                                // to four digits, so 9:05 becomes "0905".
                                scheduleMainDrug2.setPillTime(String.format(Locale.US, "%02d%02d", new Object[]{Integer.valueOf(notifyAfter.getLocalHourMinute().getHour()), Integer.valueOf(notifyAfter.getLocalHourMinute().getMinute())}));
                                scheduleMainDrug2.getUser().setUserType(cursor.getString(cursor.getColumnIndexOrThrow("USERTYPE")));
                                // The `long` key is boxed to `Long` here and in `get`, matching
                                // the `Long.valueOf` keys used by `put`.
                                if (this.postponedDrugs.containsKey(notifyAfter.getGmtSeconds())) {
                                    LinkedHashMap linkedHashMap = (LinkedHashMap) this.postponedDrugs.get(notifyAfter.getGmtSeconds());
                                    if (linkedHashMap.containsKey(cursor.getString(cursor.getColumnIndexOrThrow("USERID")))) {
                                        List list3 = (List) linkedHashMap.get(cursor.getString(cursor.getColumnIndexOrThrow("USERID")));
                                        Iterator it = list3.iterator();
                                        boolean found = false;
                                        // A pill is added only once per notify time and user, even
                                        // if several history rows postpone it.
                                        while (it.hasNext()) {
                                            if (((ScheduleMainDrug) it.next()).getPillId().equals(scheduleMainDrug2.getPillId())) {
                                                found = true;
                                                break;
                                            }
                                        }
                                        if (!found) {
                                            list3.add(scheduleMainDrug2);
                                        }
                                    } else {
                                        ArrayList arrayList2 = new ArrayList();
                                        arrayList2.add(scheduleMainDrug2);
                                        linkedHashMap.put(cursor.getString(cursor.getColumnIndexOrThrow("USERID")), arrayList2);
                                    }
                                } else {
                                    LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                                    ArrayList arrayList3 = new ArrayList();
                                    arrayList3.add(scheduleMainDrug2);
                                    linkedHashMap2.put(cursor.getString(cursor.getColumnIndexOrThrow("USERID")), arrayList3);
                                    this.postponedDrugs.put(Long.valueOf(notifyAfter.getGmtSeconds()), linkedHashMap2);
                                }
                            }
                            // A postponed dose still joins its regular schedule group as well.
                            arrayList.add(buildNotificationDrug);
                            if (!cursor.moveToNext()) {
                                // The final group is flushed here with the same steps, because the
                                // boundary check runs only when a following row arrives.
                                if (!arrayList.isEmpty()) {
                                    ScheduleListItemDataWrapper scheduleListItemDataWrapper2 = new ScheduleListItemDataWrapper();
                                    scheduleListItemDataWrapper2.setUserFirstName(((ScheduleMainDrug) arrayList.get(0)).getUser().getFirstName());
                                    Collections.sort(arrayList);
                                    scheduleListItemDataWrapper2.setDrugList(arrayList);
                                    scheduleListItemDataWrapper2.setProxyAvailable(PillRepository.getAllUserIds().size() > 1 ? View.VISIBLE : View.GONE);
                                    scheduleListItemDataWrapper2.setPillTime(((ScheduleMainDrug) arrayList.get(0)).getPillTime(), zaldezaTime.getLocalDay());
                                    scheduleListItemDataWrapper2.setUserId(((ScheduleMainDrug) arrayList.get(0)).getUser().getUserId());
                                    scheduleListItemDataWrapper2.setUserType(((ScheduleMainDrug) arrayList.get(0)).getUser().getUserType());
                                    list.add(scheduleListItemDataWrapper2);
                                    if (scheduleListItemDataWrapper2.getScheduleMainTimeHeader().getLocalTime().after(ZaldezaTime.now())) {
                                        list2.add(scheduleListItemDataWrapper2);
                                    }
                                }
                                break;
                            }
                            scheduleMainDrug = buildNotificationDrug;
                        }
                    }
                } catch (Exception e) {
                    // Any failure stops building silently and leaves partly filled lists and
                    // postponed map.
                    e.getMessage();
                } finally {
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
}
