package app.util3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.SettingsManageMembersActivity;
import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDeviceResponse;
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingSettingsActivity;
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService;

import app.dao.PillDataAccess;
import host.Host;
import host.HostRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;
import org.kp.tpmg.mykpmeds.activation.model.User;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class NicknameCallbackTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /**
     * A nickname saved on the manage-members screen reaches the member-profile service, and the
     * nickname sync brings it back to a device that lost it.
     */
    @Test
    public void savedNicknameComesBackWithTheNicknameSync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PillDataAccess.initialize(app);
        for (String[] member : new String[][]{{"u1", "primary", "Ann", "r1"}, {"u2", "proxy", "Ben", "r2"}}) {
            User user = new User();
            user.setUserId(member[0]);
            user.setUserType(member[1]);
            user.setFirstName(member[2]);
            user.setRelId(member[3]);
            user.setEnabled("Y");
            PillDataAccess.database.insertRecord(app, "USER", user, null);
        }
        Host.online();
        TaperingSettingsActivity settings = Robolectric.buildActivity(TaperingSettingsActivity.class).setup().get();
        ((ViewGroup) settings.findViewById(R.id.members_root_view)).getChildAt(1).performClick();
        SettingsManageMembersActivity activity = Robolectric.buildActivity(SettingsManageMembersActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.txt_member_name)).setText("Benny");
        activity.findViewById(R.id.save).performClick();
        await(() -> Host.servers.memberProfiles.containsKey("r2") && Host.servers.memberProfiles.get("r2").containsKey("nickName"));
        assertEquals("Benny", Host.servers.memberProfiles.get("r2").get("nickName"));

        ContentValues cleared = new ContentValues();
        cleared.putNull("NICKNAME");
        PillDataAccess.database.update("USER", cleared, "USERID=?", new String[]{"u2"});
        RunTimeData.getInstance().setRegistrationResponse(new Gson().fromJson(
                "{\"registerResponse\":{\"users\":[{\"userId\":\"u1\",\"relId\":\"r1\"},{\"userId\":\"u2\",\"relId\":\"r2\"}]}}",
                MemberandDeviceResponse.class));
        Robolectric.buildService(StateDownloadIntentService.class,
                new Intent(app, StateDownloadIntentService.class).setAction("NicknameAndImage")).create().startCommand(0, 1);
        await(() -> "Benny".equals(PillDataAccess.getUser("u2").getNickName()));
        assertEquals("Benny", PillDataAccess.getUser("u2").getNickName());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
