/*
 * Tells a subclass through onDateChanged when the calendar day has moved, comparing date-only
 * Calendars from CalendarExtensions. register seeds the stored day from a caller's date,
 * subscribes to time, date and timezone change broadcasts, and fires at once if today already
 * differs. onReceive then fires on each later broadcast whose day differs from the stored one.
 * registerOnStart also unregisters on ON_STOP of the fragment's lifecycle, or the activity's if
 * there is no fragment.
 */
package com.lannotor.zaldeza.kotlin.calendarviewpager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Calendar;

import extensions.CalendarExtensions;

abstract public class DateChangedBroadcastReceiver extends BroadcastReceiver {

    /**
     * Day last reported to onDateChanged, truncated by dateOnly; set to today here and replaced by
     * register.
     */
    private Calendar lastDate = CalendarExtensions.dateOnly(Calendar.getInstance());

    @Override
    public void onReceive(Context context, Intent intent) {
        var nowDate = CalendarExtensions.dateOnly(Calendar.getInstance());
        // Time and timezone broadcasts can arrive with the day unchanged; only a different date
        // reaches the callback.
        if (!CalendarExtensions.isSameDate(nowDate, lastDate)) {
            var oldDate = lastDate;
            lastDate = nowDate;
            onDateChanged(oldDate, nowDate);
        }
    }

    public final void register(final Context context, Calendar date) {
        // Cloned, so the caller's Calendar is neither stored nor passed to dateOnly.
        lastDate = CalendarExtensions.dateOnly((Calendar)date.clone());
        var intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        context.registerReceiver(this, intentFilter);

        // Catches a day change that happened before registering; for example, a date of yesterday
        // yields onDateChanged(yesterday, today) at once, with the caller's untruncated date as
        // oldDate.
        var nowDate = CalendarExtensions.dateOnly(Calendar.getInstance());
        if (!CalendarExtensions.isSameDate(nowDate, lastDate)) {
            lastDate = (Calendar)nowDate.clone();
            onDateChanged(date, nowDate);
        }
    }

    public final void registerOnStart(final FragmentActivity activity, Calendar date, Fragment fragment) {
        register(activity, date);
        // A non-null fragment's lifecycle is preferred, so the receiver lives only as long as that
        // fragment is started.
        Lifecycle fragmentLifecycle = (fragment == null) ? null : fragment.getLifecycle();
        Lifecycle lifecycleOwner = (fragmentLifecycle == null)
                ? activity.getLifecycle()
                : fragmentLifecycle;
        // Unregisters this receiver once the lifecycle reaches ON_STOP
        lifecycleOwner.addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onStop() {
                lifecycleOwner.removeObserver(this);
                // Unregistered through the activity, the same context that register used.
                activity.unregisterReceiver(DateChangedBroadcastReceiver.this);
            }
        });
    }


    abstract public void onDateChanged(Calendar oldDate, Calendar newDate);
}
