package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.kp.tpmg.mykpmeds.activation.model.User;

import app.database.PillRepository;

/**
 * The drug list's and the member settings' view of the data: drugs grouped by user, the users'
 * switches, names and profile images. It goes through PillDataAccess and PillRepository.
 */
public final class DrugDataManager {
    public static DrugDataManager instance;

    public static void initialize(Context context) {
        PillDataAccess.initialize(context);
        if (instance == null) {
            instance = new DrugDataManager();
        }
    }

    public static DrugDataManager getInstance(Context context) {
        initialize(context);
        return instance;
    }

    /**
     * The primary user's id, the user whose drugs show first.
     */
    public static String getDatabaseName() {
        return PillDataAccess.getPrimaryUserId();
    }

    public static ArrayList<String> getUserIds() {
        return PillDataAccess.getSelectedUserIds();
    }

    public static LinkedHashMap<String, List<Drug>> loadDrugMapByUser(String userId) {
        LinkedHashMap<String, List<Drug>> drugs = new LinkedHashMap<>();
        ArrayList<Drug> userDrugs = PillDataAccess.getDrugs(Collections.singletonList(userId));
        if (!userDrugs.isEmpty()) {
            drugs.put(userId, userDrugs);
        }
        return drugs;
    }

    public static ArrayList<Drug> loadEnabledDrugs() {
        return PillDataAccess.getDrugs(PillDataAccess.getSelectedUserIds());
    }

    public ArrayList<User> getActiveUsers() {
        return PillDataAccess.getInstance().getActiveUsers();
    }

    public ArrayList<String> getSelectedUsers() {
        return PillDataAccess.getSelectedUserIds();
    }

    public boolean isReminderEnabled(String userId) {
        Cursor cursor = PillDataAccess.database.rawQuery("SELECT REMINDERS FROM USERREMINDERS WHERE USERID=?", new String[]{userId});
        try {
            return cursor.moveToFirst() && "Y".equalsIgnoreCase(cursor.getString(0));
        } finally {
            cursor.close();
        }
    }

    /**
     * Whether a dose event (taken, skipped, postponed) is recorded for the pill at that time.
     */
    public boolean hasActiveEvents(ZaldezaTime time, String pillId) {
        return PillRepository.hasNonEmptyHistoryEvent(time, pillId);
    }

    /** The member's photo, as PillRepository.updateProfileImage stores it; null when there is none. */
    public String getProfileImage(String userId) {
        Cursor cursor = PillDataAccess.database.rawQuery("SELECT PROFILEIMAGE FROM USER WHERE USERID=?", new String[]{userId});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public boolean hasLogEntries() {
        return PillDataAccess.hasLogEntries();
    }

    public void updateNickname(String userId, String nickName) {
        ContentValues values = new ContentValues();
        values.put("NICKNAME", nickName);
        PillDataAccess.database.update("USER", values, "USERID=?", new String[]{userId});
    }

    public void updateUserRemindersEnabled(String userId, String medications, String reminders) {
        PillDataAccess.setUserRemindersEnabled(userId, medications, reminders);
    }
}
