package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.android.camera.CropImage;
import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingSettingsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.dao.DrugDataManager;
import app.database.PillRepository;
import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import standin.PingServer;

@RunWith(HostRunner.class)
public class MemberPhotoTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /**
     * Hanna signs in and the state download brings her family member Arvid: his manage screen opens
     * (no first name is read as a photo); a gallery photo, cropped and saved, reaches the member-profile
     * service and shows when the screen opens again; deleting it removes it there.
     */
    @Test
    public void familyMembersPhotoIsSavedShownAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.servers.members.put("arvid", Map.of("userId", "arvid", "firstName", "Arvid", "userType", "proxy", "enabled", "Y", "relId", "r-arvid"));
        Host.servers.memberPreferences.computeIfAbsent(PingServer.guid("Hanna"), k -> new ConcurrentHashMap<>()).put("arvid", new ConcurrentHashMap<>());
        Host.runUntilNext(Host.launch(), 20000);
        Host.start(Host.signIn("Hanna", "secret1"));
        assertTrue(Host.servers.calls.toString(), Host.runServicesUntil(() -> "Arvid".equals(query("SELECT FIRSTNAME FROM USER WHERE USERID = 'arvid'")), 20000));
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.camera", true);

        SettingsManageMembersActivity manage = openMember("Arvid");
        pick(manage, R.string.photo_gallery);
        File png = new File(app.getCacheDir(), "arvid.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(manage).receiveResult(shadowOf(manage).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = shadowOf(manage).getNextStartedActivityForResult().intent;
        Activity cropped = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        shadowOf(manage).receiveResult(crop, shadowOf(cropped).getResultCode(), shadowOf(cropped).getResultIntent());
        manage.findViewById(R.id.save).performClick();
        assertTrue(Host.runServicesUntil(() -> query("SELECT PROFILEIMAGE FROM USER WHERE USERID = 'arvid'") != null, 10000));
        assertEquals(DrugDataManager.getInstance(app).getProfileImage("arvid"), Host.servers.memberProfiles.get("r-arvid").get("profileImage"));

        manage = openMember("Arvid");
        assertEquals(View.VISIBLE, manage.findViewById(R.id.profile_pic).getVisibility());
        pick(manage, R.string.delete_image);
        manage.findViewById(R.id.save).performClick();
        assertTrue(Host.runServicesUntil(() -> !Host.servers.memberProfiles.get("r-arvid").containsKey("profileImage"), 10000));
        assertTrue(Host.runServicesUntil(() -> query("SELECT PROFILEIMAGE FROM USER WHERE USERID = 'arvid'") == null, 10000));
        assertEquals("Arvid", query("SELECT FIRSTNAME FROM USER WHERE USERID = 'arvid'"));
    }

    private static SettingsManageMembersActivity openMember(String name) {
        TaperingSettingsActivity settings = Robolectric.buildActivity(TaperingSettingsActivity.class).setup().get();
        ViewGroup members = settings.findViewById(R.id.members_root_view);
        for (int i = 0; i < members.getChildCount(); i++) {
            if (((TextView) members.getChildAt(i)).getText().toString().contains(name)) {
                members.getChildAt(i).performClick();
            }
        }
        return Robolectric.buildActivity(SettingsManageMembersActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /** Opens the photo menu from "edit image" and picks the item with that title. */
    private static void pick(SettingsManageMembersActivity manage, int title) {
        manage.findViewById(R.id.edit_image).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (manage.getString(title).contentEquals(item.getTitle())) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
            }
        }
    }

    private static String query(String sql) {
        try (Cursor c = PillRepository.database.rawQuery(sql)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } catch (IllegalStateException e) {
            return null; // a background task closed the shared connection under the query
        }
    }
}
