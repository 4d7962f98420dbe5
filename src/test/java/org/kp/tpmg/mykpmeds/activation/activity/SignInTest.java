package org.kp.tpmg.mykpmeds.activation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import app.database.PillRepository;
import app.dialogs.PrefsHelper;
import app.util3.AppUtils;
import com.lannotor.zaldeza.android.AddOrEditMedicationActivity;
import com.lannotor.zaldeza.android.HomeContainerActivity;
import com.lannotor.zaldeza.android.MedicationDetailActivity;
import host.Host;
import host.HostRunner;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.lannotor.mymeds.R;

import standin.PingServer;

@RunWith(HostRunner.class)
public class SignInTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /**
     * The member signs in on the SDK's screen; member and device are registered and home opens, the
     * sync stores the member, and a medicine added from the list shows there, opens its detail (with
     * its dose) on a tap, reaches the server and stays stored through the sync; the detail's Edit
     * renames it and keeps its dose, and the drawer's Support opens the support page.
     */
    @Test
    public void signInRegistersTheMemberAndOpensHome() throws Exception {
        Host.servers.ping.accounts.put("jdoe", "secret1");
        Activity splash = Host.launch();
        Activity login = Host.start(Host.runUntilNext(splash, 20000));
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.kp_sign_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent sdkScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity signIn = Host.start(sdkScreen);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) signIn.findViewById(R.id.kpca_native_sign_in_userid_edittext)).setText("jdoe");
        ((EditText) signIn.findViewById(R.id.kpca_native_sign_in_password_edittext)).setText("secret1");
        shadowOf(Looper.getMainLooper()).idle();
        signIn.findViewById(R.id.kpca_native_sign_in_button).performClick();

        Intent next = Host.runUntilNext(login, 30000);
        assertNotNull(Host.screen(login), next);
        assertEquals("com.lannotor.zaldeza.android.HomeContainerActivity", next.getComponent().getClassName());
        PrefsHelper prefs = PrefsHelper.getInstance(login);
        assertEquals(PingServer.guid("jdoe"), prefs.getString("kpGUID", ""));
        assertEquals("jdoe", prefs.getString("userName", ""));
        assertTrue(Host.servers.calls.contains("POST /zaldeza/mycare/v4/services/register/memberanddevice"));

        HomeContainerActivity home = (HomeContainerActivity) Host.start(next);
        String member = PingServer.guid("jdoe");
        assertTrue(Host.servers.calls.toString(),
                Host.runServicesUntil(() -> member.equals(query("SELECT USERID FROM USER WHERE FIRSTNAME = 'jdoe'")), 20000));
        assertTrue(Host.runServicesUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
        home.selectItem(HomeContainerActivity.DrawerItem.MEDICATIONS.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.fragment_druglist_add_medication).performClick();
        AddOrEditMedicationActivity add = (AddOrEditMedicationActivity) Host.start(shadowOf(home).getNextStartedActivity());
        add.binding.doseEdit.setText("Aspirin");
        add.binding.nameEdit.setText("1 tablet");
        add.binding.saveButton.performClick();
        assertEquals(member, query("SELECT USERID FROM PILL WHERE PILLNAME = 'Aspirin'"));
        home.selectItem(HomeContainerActivity.DrawerItem.MEDICATIONS.ordinal());
        for (long end = System.currentTimeMillis() + 10000; !Host.screen(home).contains("Aspirin") && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(Host.screen(home), Host.screen(home).contains("Aspirin"));
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, "Aspirin", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (row.getId() != R.id.action_image) row = (View) row.getParent();
        row.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(MedicationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(query("SELECT PILLID FROM PILL WHERE PILLNAME = 'Aspirin'"), detail.getStringExtra("pill_id"));
        MedicationDetailActivity shown = (MedicationDetailActivity) Host.start(detail);
        assertTrue(Host.screen(shown).contains("Aspirin"));
        assertEquals("1 tablet", shown.binding.scheduleSection.dosageText.getText().toString());
        assertTrue(Host.runServicesUntil(() -> Host.servers.logEntries.toString().contains("EditPill"), 40000));
        assertEquals(member, query("SELECT USERID FROM PILL WHERE PILLNAME = 'Aspirin'"));

        // The detail's Edit opens the medicine with its dose; a new name keeps the dose.
        shown.findViewById(R.id.edit_medication).performClick();
        AddOrEditMedicationActivity edit = (AddOrEditMedicationActivity) Host.start(shadowOf(shown).getNextStartedActivity());
        assertEquals("1 tablet", edit.binding.nameEdit.getText().toString());
        edit.binding.doseEdit.setText("Aspirin 81");
        edit.binding.saveButton.performClick();
        assertEquals("1 tablet", query("SELECT PP.CUSTOMDESCRIPTION FROM PILL P, PILLPREFERENCE PP WHERE P.PILLID = PP.PILLID AND P.PILLNAME = 'Aspirin 81'"));

        // The drawer's Support opens the app support page.
        home.selectItem(HomeContainerActivity.DrawerItem.SUPPORT.ordinal());
        WebView page = Host.start(shadowOf(home).getNextStartedActivity()).findViewById(R.id.web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppUtils.getConfigValue("wsNonSecuredBaseURL") + "/getAppSupport?"));
        assertTrue(new String(new URL(url).openStream().readAllBytes()).contains("App support"));
    }

    private static String query(String sql) {
        try (Cursor c = PillRepository.database.rawQuery(sql)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } catch (IllegalStateException e) {
            return null; // a background task closed the shared connection under the query
        }
    }
}
