package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.PillRepository;

import com.lannotor.mymeds.R;

import host.Host;
import host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class DrugListFragmentTest {

    /** The medication list shows the member's drugs; a drug checked in edit mode is archived. */
    @Test
    public void listShowsTheDrugsAndArchivesTheSelectedOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HomeContainerActivityTest.seed(context);
        HomeContainerActivity home = (HomeContainerActivity) Host.start(new Intent(context, HomeContainerActivity.class));
        home.selectItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        DrugListFragment list = (DrugListFragment) home.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT");
        assertTrue(Host.screen(home), Host.screen(home).contains("Aspirin"));

        list.getOptionsMenu().performIdentifierAction(R.id.drug_list_edit, 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.getRootView().findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (rowShows(row, "Aspirin")) {
                row.findViewById(R.id.drug_check_box).performClick();
            }
        }
        list.getOptionsMenu().performIdentifierAction(R.id.drug_list_archive, 0);
        shadowOf(Looper.getMainLooper()).idle();

        try (Cursor c = PillRepository.database.rawQuery("SELECT ARCHIVED FROM PILLPREFERENCE WHERE PILLID = ?", new String[]{"p1"})) {
            c.moveToFirst();
            assertEquals("1", c.getString(0));
        }
        try (Cursor c = PillRepository.database.rawQuery("SELECT COUNT(*) FROM LOG_ENTRY", null)) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }
    }

    static boolean rowShows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (rowShows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
