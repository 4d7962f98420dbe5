package app.util3;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.DoseAlarmHandler;
import com.lannotor.zaldeza.model.State;
import com.lannotor.zaldeza.model.StateUpdatedListener;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import java.util.HashSet;

import app.dao.PillDataAccess;

/**
 * Keeps the dose alarm in step with the selected members' drugs: it holds the State that sets the
 * alarm, reloads it as screens come back, and cancels the alarms when the session ends.
 */
public final class AlarmManagerHelper {
    public static AlarmManagerHelper instance;

    public State state;
    /** Told when the medicines or schedules change (StateUpdateListener, which re-arms the dose alarm). */
    public StateUpdatedListener listener;
    private final HashSet<String> activities = new HashSet<>();

    public static synchronized AlarmManagerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmManagerHelper();
            instance.listener = new StateUpdateListener(context.getApplicationContext(), instance);
        }
        getGlobalAppContext(context);
        return instance;
    }

    /** The application context, which the run-time data keeps from then on. */
    public static Context getGlobalAppContext(Context context) {
        Context appContext = context.getApplicationContext();
        if (RunTimeData.getInstance().getmContext() == null) {
            RunTimeData.getInstance().setmContext(appContext);
        }
        return appContext;
    }

    /** Reads the selected members' drugs afresh. */
    public State loadState(Context context) {
        State loaded = new State();
        PillDataAccess.initialize(context);
        loaded.setDrugList(PillDataAccess.getDrugs(PillDataAccess.getSelectedUserIds()));
        state = loaded;
        return loaded;
    }

    public State getState(Context context) {
        return state != null ? state : loadState(context);
    }

    /** The medicines or schedules changed: the drugs are read afresh and the listener told. */
    public void stateUpdated(Context context) {
        loadState(context);
        listener.onStateUpdated();
    }

    public void update(Context context) {
        loadState(context);
    }

    public void onActivityResumed(Activity activity) {
        activities.add(getActivityId(activity, activity.getIntent()));
        update(activity);
    }

    public void onAppResumed(Context context) {
        update(context);
    }

    public static String getActivityId(Activity activity, Intent intent) {
        return activity.getClass().getName() + "@" + System.identityHashCode(intent);
    }

    public void unregister(String activityId) {
        activities.remove(activityId);
    }

    /** Cancels the dose alarm that State.setAlarm sets. */
    public static void cancelAlarms(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent intent = PendingIntent.getBroadcast(context, DoseAlarmHandler.requestCode,
                new Intent(context, DoseAlarmHandler.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(intent);
    }

    /** Cancels the dose alarm and the app's repeating alarm. */
    public static void stopAlarms(Context context) {
        cancelAlarms(context);
        if (AppUtils.alarmIntent != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(AppUtils.alarmIntent);
        }
    }

    /** Stops every alarm and forgets the drugs and notifications they were for. */
    public static void clearAlarms(Context context) {
        stopAlarms(context);
        if (instance != null) {
            instance.state = null;
        }
        NotificationUtil.resetNotifications(context);
    }

    public static String getExpiryMessage(Context context) {
        return context.getString(R.string.kpca_error_session_expired_message);
    }
}
