package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.lannotor.zaldeza.android.AddOrEditMedicationActivity;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.List;

import app.database.PillRepository;
import fingerprint.BiometricAuthenticator;

/**
 * Shared handles of the data layer (the repository, the biometric prompt in use and its enroll
 * texts) and the encrypted store the sign-in SDK keeps its user id and tokens in.
 */
public final class DrugActions {
    public static PillRepository dataManager;
    public static DrugActions instance;
    public static BiometricAuthenticator sessionHelper;
    /** Title of the biometric enroll prompt. */
    public static String currentUserId;
    /** Message of the biometric enroll prompt. */
    public static String currentDeviceId;
    private static boolean disabled;

    public static PillRepository getDataManager() {
        return dataManager;
    }

    public static DrugActions getInstance() {
        if (instance == null) {
            instance = new DrugActions();
        }
        return instance;
    }

    /**
     * Whether data layer logging is turned off.
     */
    public static boolean isDisabled() {
        return disabled;
    }

    public long insert(String table, ContentValues values) {
        return PillRepository.database.insert(table, values);
    }

    /**
     * Records drugs taken as needed at the given time.
     */
    public static void recordPillsTakenAsNeeded(List<Drug> drugs, ZaldezaTime time, Context context) {
        PillDataAccess.recordTakenPill(drugs, time, context, null);
    }

    /**
     * Opens the add-medication screen for a new drug.
     */
    public static void addDrugOrPillPack(Context context) {
        Intent intent = new Intent(context, AddOrEditMedicationActivity.class);
        intent.putExtra("launchMode", "CreatePill");
        context.startActivity(intent);
    }

    private static SharedPreferences encryptedPreferences(Context context) throws Exception {
        return EncryptedSharedPreferences.create("encrypted_shared_prefs", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
    }

    /**
     * Null when the key is not stored or the store can't be opened.
     */
    public static String readEncryptedString(Context context, String key) {
        try {
            return encryptedPreferences(context).getString(key, null);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * A null value removes the key.
     */
    public static void writeEncryptedString(Context context, String key, String value) {
        try {
            SharedPreferences.Editor editor = encryptedPreferences(context).edit();
            if (value == null) {
                editor.remove(key);
            } else {
                editor.putString(key, value);
            }
            editor.apply();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
