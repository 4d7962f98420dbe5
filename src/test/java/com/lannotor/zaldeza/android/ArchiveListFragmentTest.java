package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.database.PillRepository;
import app.listeners.ArchiveListFragment;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.HomeContainerActivity.DrawerItem;

import host.Host;
import host.HostRunner;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(HostRunner.class)
public class ArchiveListFragmentTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /**
     * Two medicines archived from the medication list show in the drawer's archive list; a row
     * opens the detail (no edit there), whose Restore brings the medicine back and whose Delete,
     * confirmed, removes it and queues its DeletePill entry.
     */
    @Test
    public void archivedMedicineIsRestoredOrDeletedFromItsDetail() throws Exception {
        HomeContainerActivity home = (HomeContainerActivity) Host.signedInHome("mara", "secret8");
        add(home, "Naproxen", "1 tablet");
        add(home, "Cetirizine", "");
        home.selectItem(DrawerItem.MEDICATIONS.ordinal());
        for (long end = System.currentTimeMillis() + 10000; !Host.screen(home).contains("Cetirizine") && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        DrugListFragment list = (DrugListFragment) home.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT");
        list.getOptionsMenu().performIdentifierAction(R.id.drug_list_edit, 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.getRootView().findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (DrugListFragmentTest.rowShows(rows.getChildAt(i), "Naproxen") || DrugListFragmentTest.rowShows(rows.getChildAt(i), "Cetirizine")) {
                rows.getChildAt(i).findViewById(R.id.drug_check_box).performClick();
            }
        }
        list.getOptionsMenu().performIdentifierAction(R.id.drug_list_archive, 0);
        shadowOf(Looper.getMainLooper()).idle();

        MedicationDetailActivity naproxen = openFromArchive(home, "Naproxen  1 tablet");
        assertEquals(View.GONE, naproxen.findViewById(R.id.edit_medication).getVisibility());
        naproxen.binding.restoreDeleteBlock.secondaryButton.performClick();
        assertEquals("0", query("SELECT PP.ARCHIVED FROM PILL P, PILLPREFERENCE PP WHERE P.PILLID = PP.PILLID AND P.PILLNAME = 'Naproxen'"));
        assertTrue(naproxen.isFinishing());

        MedicationDetailActivity cetirizine = openFromArchive(home, "Cetirizine");
        assertFalse(Host.screen(home), Host.screen(home).contains("Naproxen"));
        String id = query("SELECT PILLID FROM PILL WHERE PILLNAME = 'Cetirizine'");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        cetirizine.binding.restoreDeleteBlock.primaryButton.performClick();
        ((AlertDialog) RunTimeData.getInstance().getAlertDialogInstance()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", query("SELECT COUNT(*) FROM PILL WHERE PILLNAME = 'Cetirizine'"));
        assertEquals("1", query("SELECT COUNT(*) FROM LOG_ENTRY WHERE ENTRY LIKE '%DeletePill%' AND ENTRY LIKE '%" + id + "%'"));
        home.selectItem(DrawerItem.ARCHIVE.ordinal());
        assertFalse(Host.screen(home), Host.screen(home).contains("Cetirizine"));
    }

    /** A medicine added from the medication list with its name and dose. */
    private static void add(HomeContainerActivity home, String name, String dose) throws Exception {
        home.selectItem(DrawerItem.MEDICATIONS.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.fragment_druglist_add_medication).performClick();
        AddOrEditMedicationActivity add = (AddOrEditMedicationActivity) Host.start(shadowOf(home).getNextStartedActivity());
        add.binding.doseEdit.setText(name);
        add.binding.nameEdit.setText(dose);
        add.binding.saveButton.performClick();
    }

    /** The drawer's archive list, and the detail that its row showing text opens. */
    private static MedicationDetailActivity openFromArchive(HomeContainerActivity home, String text) throws Exception {
        home.selectItem(DrawerItem.ARCHIVE.ordinal());
        ArchiveListFragment archive = (ArchiveListFragment) home.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT");
        for (int i = 0; i < archive.list.getChildCount(); i++) {
            if (text.contentEquals(((TextView) archive.list.getChildAt(i)).getText())) {
                archive.list.getChildAt(i).performClick();
            }
        }
        return (MedicationDetailActivity) Host.start(shadowOf(home).getNextStartedActivity());
    }

    private static String query(String sql) {
        try (Cursor c = PillRepository.database.rawQuery(sql)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
