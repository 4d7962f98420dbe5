package host;

import android.content.Context;

import com.lannotor.zaldeza.database.model.PillList;
import com.lannotor.zaldeza.database.model.PillPreferences;
import com.lannotor.zaldeza.model.HourMinute;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.Locale;

import org.kp.tpmg.mykpmeds.activation.model.User;

import app.dao.PillDataAccess;

/** The data a sync leaves: a member with reminders on and a daily drug whose dose is due this minute. */
public final class Doses {
    /** Seeds the member and the drug "p1"; returns the dose time (GMT seconds). */
    public static long dueNow(Context context) {
        return seed(context, "scheduled", null);
    }

    /** The same, with the drug's schedule choice and its next reminder (notify-after, GMT seconds). */
    public static long seed(Context context, String scheduleChoice, Long notifyAfter) {
        // The dose stays due for the test's few seconds: in a minute's last 15 seconds, wait for the next minute.
        while (System.currentTimeMillis() % 60000L > 45000L) java.util.concurrent.locks.LockSupport.parkNanos(100_000_000L);
        PillDataAccess.initialize(context);
        User user = new User();
        user.setUserId("u1");
        user.setUserType("primary");
        user.setFirstName("Ann");
        user.setEnabled("Y");
        PillDataAccess.database.insertRecord(context, "USER", user, null);
        PillDataAccess.database.insertRecord(context, "USERREMINDERS", user, null);
        return addDrug(context, "p1", "Aspirin", scheduleChoice, notifyAfter);
    }

    /** Adds the member's drug, due this minute; returns the dose time (GMT seconds). */
    public static long addDrug(Context context, String pillId, String name, String scheduleChoice, Long notifyAfter) {
        ZaldezaTime now = ZaldezaTime.now();
        HourMinute time = now.getLocalHourMinute();
        PillPreferences preferences = new PillPreferences();
        preferences.setScheduleChoice(scheduleChoice);
        preferences.setDosageType("custom");
        preferences.setCustomDescription("1 tablet");
        PillList pill = new PillList();
        pill.setPillId(pillId);
        pill.setName(name);
        pill.setDayperiod("1");
        pill.setStart(String.valueOf(now.getGmtSeconds() - 86400L));
        pill.setSchedule(new String[]{String.format(Locale.US, "%02d%02d", time.getHour(), time.getMinute())});
        pill.setPreferences(preferences);
        pill.setNotify_after(notifyAfter == null ? null : String.valueOf(notifyAfter));
        PillDataAccess.database.insertRecord(context, "PILL", pill, "u1");
        PillDataAccess.database.insertRecord(context, "PILLPREFERENCE", pill, null);
        PillDataAccess.database.insertRecord(context, "PILL_SCHEDULE", pill, null);
        return now.getContainingMinute() * 60L;
    }
}
