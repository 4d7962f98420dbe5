package com.lannotor.zaldeza.model;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lannotor.zaldeza.android.DoseAlarmHandler;

import java.util.ArrayList;

import app.util3.AlarmManagerHelper;

/**
 * The drugs a screen shows, the day the schedule view is on and the user's sort order, plus the
 * persistent flags (sync needed) kept in the "State" preferences.
 */
public class State {
    private static final String PREFS = "State";

    public enum DrugSortOrder {
        ByDrugName,
        ByReminderSet
    }

    private ArrayList<Drug> drugList = new ArrayList<>();
    private ZaldezaDay scheduleViewDay = ZaldezaDay.today();
    private DrugSortOrder drugSortOrderByReminderSet = DrugSortOrder.ByReminderSet;
    /** This device's settings that the status update sends: osVersion and deviceName. */
    private final Preferences preferences = new Preferences();
    /** The member's user id that the registration gave; the sync asks for it until USER holds the member. */
    private static String accountId;

    public State() {
        preferences.setPreference("osVersion", Build.VERSION.RELEASE);
        preferences.setPreference("deviceName", Build.MODEL);
    }

    public void setAccountId(String accountId) {
        State.accountId = accountId;
    }

    public static String getAccountId() {
        return accountId;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    /** Whether reminder notifications vibrate, as the "reminderVibration" preference says. */
    public boolean getReminderVibration() {
        return "true".equalsIgnoreCase(preferences.getPreference("reminderVibration"));
    }

    public static void deletePersistentState(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Marks the state as changed on this device, so that the next sync sends it.
     */
    public void syncNeeded(Context context, AlarmManagerHelper helper) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("syncNeeded", true).apply();
    }

    /**
     * Sets the dose alarm (DoseAlarmHandler) to the earliest time a drug of the list is due next.
     */
    public void setAlarm(Context context) {
        long next = Long.MAX_VALUE;
        ZaldezaTime now = ZaldezaTime.now();
        for (Drug drug : drugList) {
            ZaldezaTime due = drug.getNextReminderTime(now);
            if (due != null && due.getGmtSeconds() < next) {
                next = due.getGmtSeconds();
            }
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent intent = PendingIntent.getBroadcast(context, DoseAlarmHandler.requestCode,
                new Intent(context, DoseAlarmHandler.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(intent);
        if (next != Long.MAX_VALUE) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, next * 1000L, intent);
        }
    }

    public ArrayList<Drug> getDrugList() {
        return drugList;
    }

    public void setDrugList(ArrayList<Drug> drugList) {
        this.drugList = drugList;
    }

    public ZaldezaDay getScheduleViewDay() {
        return scheduleViewDay;
    }

    public void setScheduleViewDay(ZaldezaDay scheduleViewDay) {
        this.scheduleViewDay = scheduleViewDay;
    }

    public DrugSortOrder getDrugSortOrderByReminderSet() {
        return drugSortOrderByReminderSet;
    }

    public void setDrugSortOrderByReminderSet(DrugSortOrder drugSortOrderByReminderSet) {
        this.drugSortOrderByReminderSet = drugSortOrderByReminderSet;
    }
}
