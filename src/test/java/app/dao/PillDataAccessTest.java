package app.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.lannotor.zaldeza.database.model.PillList;
import com.lannotor.zaldeza.database.model.PillPreferences;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;
import org.kp.tpmg.mykpmeds.activation.model.User;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PillDataAccessTest {

    /** A user and a scheduled drug go into the schema DatabaseProvider creates; a taken dose is logged. */
    @Test
    public void storesUserAndScheduledDrugAndRecordsTakenDose() {
        Context context = RuntimeEnvironment.getApplication();
        RunTimeData.getInstance().mContext = context;
        PillDataAccess.initialize(context);

        User user = new User();
        user.setUserId("u1");
        user.setUserType("primary");
        user.setFirstName("Ann");
        user.setEnabled("Y");
        PillDataAccess.database.insertRecord(context, "USER", user, null);

        PillPreferences preferences = new PillPreferences();
        preferences.setScheduleChoice("scheduled");
        preferences.setDosageType("custom");
        preferences.setCustomDescription("1 tablet");
        PillList pill = new PillList();
        pill.setPillId("p1");
        pill.setName("Aspirin");
        pill.setDayperiod("1");
        pill.setStart(String.valueOf(ZaldezaTime.now().getGmtSeconds() - 86400L));
        pill.setSchedule(new String[]{"0800", "2000"});
        pill.setPreferences(preferences);
        PillDataAccess.database.insertRecord(context, "PILL", pill, "u1");
        PillDataAccess.database.insertRecord(context, "PILLPREFERENCE", pill, null);
        PillDataAccess.database.insertRecord(context, "PILL_SCHEDULE", pill, null);

        assertEquals("u1", PillDataAccess.getPrimaryUserId());
        assertEquals("Ann", PillDataAccess.getUser("u1").getFirstName());
        Drug drug = PillDataAccess.loadDrug("p1");
        assertEquals("Aspirin", drug.getName());
        assertEquals("1 tablet", drug.getDose());
        assertEquals("u1", drug.getUserID());
        assertEquals("[\"0800\",\"2000\"]", drug.getSchedule().getTimeList().toString());

        ZaldezaTime now = ZaldezaTime.now();
        PillDataAccess.recordTakenPill(Collections.singletonList(drug), now, context, "Record Dose Button");
        assertEquals(1, PillDataAccess.getTakenCountToday("p1"));
        assertEquals(now.getGmtSeconds(), PillDataAccess.loadDrug("p1").getLastTaken().getGmtSeconds());
    }
}
