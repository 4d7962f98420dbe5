package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import androidx.activity.k_2;

import app.dao.PillDataAccess;

import com.lannotor.zaldeza.model.ArchiveListDrug;

import host.HostRunner;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class ArchivedMedicinesOfSameNamedMembersTest {
    /**
     * Two members of the same type and first name, whose archived medicines interleave by name,
     * each keep all of theirs in the map that the archive list shows.
     */
    @Test
    public void eachMemberKeepsAllArchivedMedicines() {
        PillDataAccess.initialize(RuntimeEnvironment.getApplication());
        member("u1");
        member("u2");
        archived("u1", "Aspirin");
        archived("u2", "Benadryl");
        archived("u1", "Cetirizine");
        HashMap<String, ArrayList<ArchiveListDrug>> drugs = new HashMap<>();
        new k_2(drugs, 10).run();
        assertEquals(2, drugs.get("u1").size());
        assertEquals(1, drugs.get("u2").size());
    }

    /** A member userId, a proxy named Alex. */
    private static void member(String userId) {
        ContentValues user = new ContentValues();
        user.put("USERID", userId);
        user.put("USERTYPE", "proxy");
        user.put("FIRSTNAME", "Alex");
        user.put("ENABLED", "Y");
        PillDataAccess.database.insert("USER", user);
    }

    /** An archived medicine of the member userId. */
    private static void archived(String userId, String name) {
        ContentValues pill = new ContentValues();
        pill.put("PILLID", name);
        pill.put("USERID", userId);
        pill.put("PILLNAME", name);
        PillDataAccess.database.insert("PILL", pill);
        ContentValues preference = new ContentValues();
        preference.put("PILLID", name);
        preference.put("ARCHIVED", "1");
        preference.put("DELETED", "0");
        preference.put("INVISIBLE", "0");
        preference.put("dosageType", "custom");
        PillDataAccess.database.insert("PILLPREFERENCE", preference);
    }
}
