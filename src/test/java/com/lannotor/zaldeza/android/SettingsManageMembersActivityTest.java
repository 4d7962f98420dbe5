package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingSettingsActivity;

import java.time.Duration;

import app.dao.PillDataAccess;
import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.mykpmeds.activation.model.User;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class SettingsManageMembersActivityTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** Turning on a member's medications from the settings stores the switch and tells the server. */
    @Test
    public void switchingOnAMembersMedicationsStoresAndSendsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PillDataAccess.initialize(app);
        for (String[] member : new String[][]{{"u1", "primary", "Ann", "Y"}, {"u2", "proxy", "Ben", "N"}}) {
            User user = new User();
            user.setUserId(member[0]);
            user.setUserType(member[1]);
            user.setFirstName(member[2]);
            user.setEnabled(member[3]);
            PillDataAccess.database.insertRecord(app, "USER", user, null);
        }
        Host.online();

        TaperingSettingsActivity settings = Robolectric.buildActivity(TaperingSettingsActivity.class).setup().get();
        ViewGroup members = settings.findViewById(R.id.members_root_view);
        members.getChildAt(1).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        SettingsManageMembersActivity activity = Robolectric.buildActivity(SettingsManageMembersActivity.class, intent).setup().get();
        ((CompoundButton) activity.findViewById(R.id.switch_medications)).setChecked(true);
        activity.findViewById(R.id.save).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!Host.servers.memberMedications.containsKey("u2") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertEquals("Y", Host.servers.memberMedications.get("u2"));
        assertEquals("Y", PillDataAccess.getUser("u2").getEnabled());
    }
}
