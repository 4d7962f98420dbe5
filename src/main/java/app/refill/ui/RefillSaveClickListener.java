/*
 * Saves the refill reminder form when its menu item is clicked. The chosen date and time, built
 * from the fragment's date text and mRefillTime, is checked against the current time. A past
 * choice shows a date error dialog, and an invalid form shows the fragment's error message.
 * Otherwise a new reminder is inserted with an exact alarm, or an existing one has its old alarm
 * cancelled and is updated, with cards refreshed. The listener then logs a JSON update request
 * keyed by a replay ID, posts a delayed task on the main looper and finishes the activity, with
 * RefillReminderRepository and CardManager created lazily as shared singletons.
 */
package app.refill.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import app.analytics.Analytics;
import app.analytics.AnalyticsTracker;
import app.config.AppConfig;
import app.dao.PillDataAccess;
import app.database.PillRepository;
import app.dialogs.AppActions;
import app.refill.common.RefillAlertDialog;
import app.refill.RefillUtils;
import app.refill.notification.CardManager;
import app.lorlerel.RefillReminderRepository;
import app.ui.compat.DelayedTask;
import app.util3.HardwareIdHelper;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.refillreminder.models.RefillReminder;
import com.lannotor.zaldeza.android.refillreminder.notification.RefillReminderAlarmHandler;
import com.lannotor.zaldeza.database.model.LogEntryModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles save menu click
 */
public final class RefillSaveClickListener implements MenuItem.OnMenuItemClickListener {

    final RefillDateFragment fragment;

    public RefillSaveClickListener(RefillDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        // The analytics event is logged only when a tracker instance exists.
        AnalyticsTracker analytics = Analytics.getInstance();
        if (analytics != null) {
            Analytics.logEvent(fragment.mContext, "refill_reminder_save");
        }
        // Get the current system time
        Date currentDateTime = Calendar.getInstance().getTime();
        // With Locale.US the am/pm marker is always AM or PM, whatever the device locale; for
        // example 9:05 in the evening formats as 9:05:PM.
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm:a", Locale.US);

        // Formatting through h:mm:a and reparsing drops the seconds, so currentDate is the current
        // minute (9:05:42 becomes 9:05:00) while currentDateTime keeps full precision.
        Date currentDate = RefillDateFragment.parseDateTime(RefillDateFragment.formatCurrentDate(currentDateTime),
                RefillDateFragment.formatTimeForParse(timeFormat.format(currentDateTime)));
        // Either parsed date may be null, and the check below lets a null selectedDate through.
        Date selectedDate =
                RefillDateFragment.parseDateTime(fragment.mRefillDate.getText().toString(), RefillDateFragment.formatTimeForParse(fragment.mRefillTime));
        // The selected date and time must not lie in the past
        if (!((selectedDate == null || !selectedDate.before(currentDate))
                && (!Objects.equals(selectedDate != null ? Long.valueOf(selectedDate.getTime()) : null,
                        currentDate != null ? Long.valueOf(currentDate.getTime()) : null)
                        || !currentDateTime.after(currentDate))
                && (selectedDate == null || !selectedDate.before(currentDateTime)))) {
            // Reached when the selection is before the exact current time. With now at 9:05:42, a
            // selection of 9:05 today is rejected because it equals the truncated minute but lies
            // before the exact time, while 9:06 is accepted.
            RefillAlertDialog errorDialog =
                    new RefillAlertDialog(fragment.mContext, fragment.getString(R.string.refill_error_title), fragment.getString(R.string.refill_error_message_datetime), fragment.getString(R.string.refill_alert_ok), fragment.dateErrorListener);
            errorDialog.show();
        } else {

            //check if form is valid
            if (!fragment.isFormValid()) {
                RefillAlertDialog errorDialog = null;
                // If isFormValid fails without setting errorMessage, no dialog is shown, yet the
                // click is still consumed.
                if (fragment.errorMessage != null) {
                    errorDialog =
                            new RefillAlertDialog(fragment.mContext, fragment.getString(R.string.refill_error_title), fragment.errorMessage, fragment.getString(R.string.refill_alert_ok), fragment.errorDialogListener);
                }

                if (errorDialog != null) {
                    errorDialog.show();
                }

            } else {
                // If form has no errors
                RefillReminder savedReminder = fragment.reminder;
                // A null fragment.reminder means a new entry is created; otherwise the existing
                // reminder object is edited in place.
                if (savedReminder == null) {
                    //populate new reminder entry
                    savedReminder = new RefillReminder();
                    fragment.populateReminder(savedReminder);
                    Context applicationContext = fragment.mContext.getApplicationContext();
                    // The repository is created once from the application context, and later saves
                    // reuse RefillReminderRepository.instance.
                    if (RefillReminderRepository.instance == null) {
                        RefillReminderRepository.instance =
                                new RefillReminderRepository(applicationContext.getApplicationContext());
                    }
                    RefillReminderRepository instance = RefillReminderRepository.instance;
                    Context alarmContext = fragment.mContext.getApplicationContext();
                    // Storage happens before any alarm work, so a null or invalid next date still
                    // leaves the reminder stored, only without an alarm.
                    instance.getDbUtils().addRefillReminder(alarmContext, savedReminder);
                    // Schedule the alarm for the new refill reminder
                    String alarmTime = savedReminder.getNextReminderDate();
                    // The next reminder date holds epoch seconds as a string, which is why it is
                    // multiplied by 1000 below.
                    if (alarmTime != null) {
                        if (CardManager.instance == null) {
                            CardManager.instance = new CardManager(alarmContext.getApplicationContext());
                        }
                        CardManager cardManager = CardManager.instance;
                        if (cardManager != null) {
                            if (RefillUtils.isValidTimestamp(alarmTime)) {
                                // Convert the timestamp to a Calendar object for when the alarm should trigger
                                Calendar calendar = Calendar.getInstance();
                                // For example "1000" seconds becomes 1000000 milliseconds on the
                                // calendar.
                                calendar.setTimeInMillis(Long.parseLong(alarmTime) * 1000L);

                                // Prepare the alarm intent
                                Intent notificationIntent =
                                        new Intent(alarmContext, RefillReminderAlarmHandler.class);
                                Bundle alarmBundle = new Bundle();
                                // The timestamp string also serves as the notification ID handed
                                // to the alarm handler.
                                alarmBundle.putSerializable("Notification ID", alarmTime);
                                // In the PendingIntent below, intValue keeps the low 32 bits of
                                // the timestamp as the request code, so each distinct next date
                                // gets its own slot. FLAG_UPDATE_CURRENT replaces the extras of a
                                // matching one, and Android 12 and later require the explicit
                                // mutability flag.
                                notificationIntent.putExtra("Notification_BUNDLE", alarmBundle);

                                // Create the PendingIntent for the alarm
                                PendingIntent sender = PendingIntent.getBroadcast(
                                        alarmContext,
                                        Long.valueOf(alarmTime).intValue(),
                                        notificationIntent,
                                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                                                : PendingIntent.FLAG_UPDATE_CURRENT
                                );

                                long dateTime = calendar.getTimeInMillis();
                                // The trigger time is in epoch milliseconds, and the alarm goes
                                // through CardManager's alarmManager field.
                                AppActions.scheduleExactAlarm(alarmContext, cardManager.alarmManager, dateTime, sender);

                                Date date = calendar.getTime();
                                long timeInSeconds = calendar.getTimeInMillis() / 1000L;
                                Objects.toString(date);
                            }
                        }

                    }
                } else {
                    // Existing refill reminder
                    // Cancel the existing alarm first
                    String previousAlarmTime = savedReminder.getNextReminderDate();
                    // The old alarm is cancelled by the timestamp stored before populateReminder
                    // overwrites the reminder; doing these steps the other way round would cancel
                    // by the new date and leave the old alarm set.
                    if (previousAlarmTime != null) {
                        Context applicationContext = fragment.mContext.getApplicationContext();
                        if (CardManager.instance == null) {
                            CardManager.instance = new CardManager(applicationContext.getApplicationContext());
                        }
                        CardManager cardManager = CardManager.instance;
                        if (cardManager != null) {
                            cardManager.cancelAlarm(fragment.mContext.getApplicationContext(), previousAlarmTime);
                        }
                    }
                    // populate local copy of entry from user input
                    fragment.populateReminder(savedReminder);

                    //update data source
                    Context controllerContext = fragment.mContext.getApplicationContext();
                    if (RefillReminderRepository.instance == null) {
                        RefillReminderRepository.instance =
                                new RefillReminderRepository(controllerContext.getApplicationContext());
                    }
                    RefillReminderRepository instance = RefillReminderRepository.instance;
                    // Unlike the new-entry path, no alarm is scheduled directly here; the card
                    // manager is refreshed after the update instead.
                    instance.getDbUtils().updateRefillReminder(savedReminder);
                    Context managerContext = fragment.mContext.getApplicationContext();
                    if (CardManager.instance == null) {
                        CardManager.instance = new CardManager(managerContext.getApplicationContext());
                    }
                    CardManager manager = CardManager.instance;
                    if (manager != null) manager.refresh(fragment.mContext.getApplicationContext());
                }

                // loadHardwareId fills the static HardwareIdHelper.hardwareId that is read on the
                // next line.
                HardwareIdHelper.loadHardwareId(fragment.mContext);
                String hardwareId = HardwareIdHelper.hardwareId;

                // Without an activity, no log entry is written, no task is posted and nothing
                // finishes, but isPermissionAsked is still set.
                Activity activity = fragment.activity;
                if (activity != null) {
                    JSONObject paramObject = new JSONObject();
                    try {
                        // A single device offset feeds the end, overdue and acknowledge tz fields,
                        // while next_reminder_tz_secs comes from the reminder itself; every date
                        // passes through toServerDate.
                        String tzSeconds = String.valueOf(RefillUtils.getTzOffsetSecs());
                        JSONObject jsonPP = new JSONObject();
                        jsonPP.put("reminderGuid", savedReminder.getReminderGuid());
                        jsonPP.put("userId", savedReminder.getUserId());
                        jsonPP.put("recurring", savedReminder.isRecurring());
                        jsonPP.put("frequency", savedReminder.getFrequency());
                        jsonPP.put("reminder_end_date", RefillUtils.toServerDate(savedReminder.getReminderEndDate()));
                        jsonPP.put("reminder_end_tz_secs", tzSeconds);
                        jsonPP.put("reminderNote", savedReminder.getReminderNote());
                        jsonPP.put("next_reminder_date", RefillUtils.toServerDate(savedReminder.getNextReminderDate()));
                        jsonPP.put("next_reminder_tz_secs", savedReminder.getNextReminderTzSecs());
                        jsonPP.put("overdue_reminder_date", RefillUtils.toServerDate(savedReminder.getOverdueReminderDate()));
                        jsonPP.put("overdue_reminder_tz_secs", tzSeconds);
                        jsonPP.put("last_acknowledge_date", RefillUtils.toServerDate(savedReminder.getLastAcknowledgeDate()));
                        jsonPP.put("last_acknowledge_date_tz_secs", tzSeconds);
                        jsonPP.put("action", "UpdateRefillReminder");
                        jsonPP.put("language", RefillUtils.getLanguage());
                        jsonPP.put("clientVersion", RefillUtils.getAppVersion(fragment.mContext));
                        jsonPP.put("partnerId", "KP");
                        jsonPP.put("apiVersion", RefillUtils.getAppVersion(fragment.mContext));
                        jsonPP.put("hardwareId", hardwareId);
                        jsonPP.put("replayId", RefillUtils.generateReplayId());
                        paramObject.put("zaldezaRequest", jsonPP);
                    } catch (JSONException ignored) {
                    }

                    // If building the request threw, the request object is absent and replayId
                    // stays null. optString returns an empty string for a missing key, which the
                    // length check also rejects, so in both cases no log entry is written.
                    String replayId = null;
                    JSONObject zaldeZaRequest = paramObject.optJSONObject("zaldezaRequest");
                    if (zaldeZaRequest != null)
                        replayId = zaldeZaRequest.optString("replayId");

                    if (replayId != null && replayId.length() > 0) {
                        LogEntryModel logEntry = new LogEntryModel();
                        logEntry.setDateAdded(System.currentTimeMillis());
                        logEntry.setReplyID(replayId);
                        // The whole request object, not only the inner request, is stored on the
                        // log entry together with the activity.
                        logEntry.setEntryJSONObject(paramObject, activity);
                        PillDataAccess.getDatabase(activity);
                        PillRepository.insertLogEntry(activity, logEntry);
                    }

                    // DelayedTask with code 7 runs 500 ms later on the main thread, after finish
                    // has already been requested on the activity.
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new DelayedTask(activity, 7), 500L);

                    activity.finish();
                    activity.setResult(0);
                }
                // Set on every save that passes both checks, whether or not an activity was
                // available.
                AppConfig.isPermissionAsked = true;
            }
        }
        // Returning true marks the menu click as handled on every path, including the two error
        // dialogs.
        return true;
    }
}
