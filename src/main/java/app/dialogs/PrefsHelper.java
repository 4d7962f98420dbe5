/*
 * Keeps one cached EncryptedPrefs wrapper and adds typed access over its string storage: booleans
 * and longs are written as text and parsed on read, and string sets are written as sets of
 * separately encrypted items under an encrypted key. Put methods called with fixed set to true
 * first append the plain key name to a set stored under "fixedPreferences" in the same file.
 */
package app.dialogs;

import android.content.Context;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PrefsHelper {
    public static PrefsHelper instance;

    public final EncryptedPrefs store;

    public PrefsHelper(final Context context) {
        store = new EncryptedPrefs(context, FontUtils.getSecretKey(context));
    }

    /**
     * Returns the cached instance only while its store's prefName matches; if setup failed before
     * prefName was assigned, the name is null and a fresh instance replaces the cached one.
     */
    public static PrefsHelper getInstance(final Context context) {
        final PrefsHelper current = instance;
        if (current != null) {
            final String name;
            synchronized (current.store) {
                name = current.store.prefName;
            }
            if ("authcodePrefNew".equalsIgnoreCase(name)) {
                return instance;
            }
        }
        instance = new PrefsHelper(context);
        return instance;
    }

    public final String getString(String param, String def) {
        return store.getString(param, def);
    }

    /**
     * parseBoolean yields true only for "true" in any letter case, so a stored "yes" reads as
     * false.
     */
    public final boolean getBoolean(String param, boolean def) {
        return Boolean.parseBoolean(store.getString(param, Boolean.toString(def)));
    }

    public final long getLong(String key, long def) {
        try {
            // A stored "12a" throws NumberFormatException and the default is returned.
            return Long.parseLong(store.getString(key, Long.toString(def)));
        } catch (final Exception e) {
            return def;
        }
    }

    /**
     * If the key is absent the caller's own def set is returned; otherwise a new HashSet of
     * decrypted items, so insertion order is lost.
     */
    public final Set getStringSet(String param, HashSet<String> def) {
        synchronized (store) {
            HashSet<String> decrypted = new HashSet<>();
            if (store.prefs.contains(store.encryptKey(param))) {
                for (String value : store.prefs.getStringSet(store.encryptKey(param), def)) {
                    decrypted.add(store.decrypt(value));
                }
                def = decrypted;
            }
        }
        return def;
    }

    public final void putString(String param, String value, boolean fixed) {
        if (fixed) {
            addFixedKey(param);
        }
        store.putString(param, value);
    }

    public final void putBoolean(String param, Boolean value, boolean fixed) {
        if (fixed) {
            addFixedKey(param);
        }
        String val = String.valueOf(value);
        store.putString(param, val);
    }

    public final void putLong(long value, String key, boolean fixed) {
        if (fixed) {
            addFixedKey(key);
        }
        store.putString(key, Long.toString(value));
    }

    public final void putStringSet(String key, Set<String> value) {
        synchronized (store) {
            HashSet<String> encrypted = new HashSet<>();
            for (String item : value) {
                encrypted.add(store.encrypt(item, store.encryptCipher));
            }
            store.prefs.edit().putStringSet(store.encryptKey(key), encrypted).apply();
        }
    }

    /**
     * Read-modify-write of the fixedPreferences set; each name is encrypted as a set item by
     * putStringSet and decrypted back to plain text by getStringSet.
     */
    public final void addFixedKey(String key) {
        Set stringSet = getStringSet("fixedPreferences", new LinkedHashSet());
        stringSet.add(key);
        putStringSet("fixedPreferences", stringSet);
    }

    /**
     * Removes only the value; a name recorded in fixedPreferences stays there.
     */
    public final void remove(String key) {
        synchronized (store) {
            store.prefs.edit().remove(store.encryptKey(key)).apply();
        }
    }
}
